/*
 * Lists the results of checking the profile login form: valid, or one missing input.
 */
package com.ellavio.admission.ui.auth.profile_login.enums

enum class ProfileLoginValidation {

    VALID,
    RCX_PASSWORD_EMPTY,
    EMPLOYEE_NAME_NOT_SELECTED,
    RCX_READER_NOT_SELECTED
}
