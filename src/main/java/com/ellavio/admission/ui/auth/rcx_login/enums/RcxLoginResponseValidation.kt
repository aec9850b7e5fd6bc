/*
 * Four outcomes for classifying a login response, VALID among them.
 */
package com.ellavio.admission.ui.auth.rcx_login.enums

enum class RcxLoginResponseValidation() {
    VALID,
    ERROR,
    INVALID_CREDENTIALS,
    BLOCKED
}
