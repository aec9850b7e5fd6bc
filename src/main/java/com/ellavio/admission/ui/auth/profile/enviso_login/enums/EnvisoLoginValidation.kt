/*
 * Outcomes of login form checks: VALID, or which email or password check failed.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.enums

enum class EnvisoLoginValidation {
    // Validation Successful
    VALID,

    // Errors
    EMAIL_EMPTY,
    EMAIL_INVALID,
    PASSWORD_EMPTY
}
