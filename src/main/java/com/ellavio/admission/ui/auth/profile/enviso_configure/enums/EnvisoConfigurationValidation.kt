/*
 * Outcomes of checking configuration input: VALID, or which required key was empty.
 */
package com.ellavio.admission.ui.auth.profile.enviso_configure.enums

enum class EnvisoConfigurationValidation {
    // Validation Successful
    VALID,

    // Errors
    API_KEY_EMPTY,
    TENANT_KEY_EMPTY
}
