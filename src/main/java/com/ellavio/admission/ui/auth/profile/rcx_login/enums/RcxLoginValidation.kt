/*
 * Outcomes of checking login input: VALID or the unmet field.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.enums

enum class RcxLoginValidation {
    VALID,
    EMPLOYEE_NAME_NOT_SELECTED,
    PASSWORD_EMPTY,
    READER_NOT_SELECTED
}
