/*
 * Possible outcomes of checking a profile name: one valid, three failures.
 */
package com.ellavio.admission.ui.auth.profile.profile_creation.enums

enum class ProfileCreationValidation {
    VALID,
    NAME_EMPTY,
    NAME_LENGTH,
    UNIQUE_NAME
}
