/*
 * Orders employees by displayName in natural order through compareValues, which places a null name
 * before any non-null one.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse

class EmployeeDisplayNameComparator : Comparator<EmployeesResponse.Employee>
{
    override fun compare(first: EmployeesResponse.Employee, second: EmployeesResponse.Employee): Int {
        return compareValues(first.displayName, second.displayName)
    }
}
