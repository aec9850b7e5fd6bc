/*
 * Accepts a response only when it is non-null and its employee list is non-null and non-empty.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse

object EmployeesSuccessCheck : (EmployeesResponse?) -> Boolean
{
    override fun invoke(et: EmployeesResponse?): Boolean {
        return !et?.employees.isNullOrEmpty()
    }
}
