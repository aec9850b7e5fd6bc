/*
 * Input check outcomes: VALID, or which required login field is missing.
 */
package com.ellavio.admission.ui.auth.rcx_login.enums

enum class RcxLoginValidation() {
    VALID,
    EMPLOYEE_NAME_NOT_SELECTED,
    PASSWORD_EMPTY,
    READER_NOT_SELECTED
}
