/*
 * Orders employees by displayName through compareValues, which places null names before any
 * non-null name and otherwise uses String's case-sensitive order.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import kotlin.comparisons.compareValues

class EmployeeNameComparator : Comparator<EmployeesResponse.Employee> {
    override fun compare(employee1: EmployeesResponse.Employee, employee2: EmployeesResponse.Employee): Int{
        return compareValues(employee1.displayName, employee2.displayName)
    }
}
