/*
 * Holds one employee's two-factor flags, identifiers and display name, with an optional password.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel.model

data class RcxEmployeeData(
    val is2FAEnabled: Boolean,
    val is2FAConfigured: Boolean,
    val employeeId: String,
    val rcxUsername: String,
    val displayName: String,
    val rcxPassword: String? = null
)
