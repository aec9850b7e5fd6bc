/*
 * Outcomes of checking a login response, one constant per result.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.enums

enum class RcxLoginResponseValidation {
    VALID,
    ERROR,
    INVALID_CREDENTIALS,
    BLOCKED
}
