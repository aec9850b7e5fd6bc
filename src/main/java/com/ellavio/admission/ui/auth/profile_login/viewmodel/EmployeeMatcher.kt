package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import kotlin.jvm.internal.Ref

// Succeeds only when the response holds exactly one employee, which is stored in the ref
class EmployeeMatcher(private val employee: Ref.ObjectRef<EmployeesResponse.Employee?>) : (EmployeesResponse?) -> Boolean
{
    override fun invoke(et: EmployeesResponse?): Boolean {
        // singleOrNull gives null for an empty list and also for two or more employees, so several
        // matches fail too.
        employee.element = et?.employees?.singleOrNull()
        
        return employee.element != null
    }
}
