/*
 * Enumerates profile creation validation results: VALID or a single failure kind.
 */
package com.ellavio.admission.ui.auth.profile_creation.enums

enum class ProfileCreationValidation {
    VALID, NAME_EMPTY, NAME_LENGTH, UNIQUE_NAME
}
