/*
 * Outcomes of checking the login form's email and password fields.
 */
package com.ellavio.admission.ui.auth.enviso_login.enums

enum class EnvisoLoginValidation {
    VALID,
    EMAIL_EMPTY,
    EMAIL_INVALID,
    PASSWORD_EMPTY,
}
