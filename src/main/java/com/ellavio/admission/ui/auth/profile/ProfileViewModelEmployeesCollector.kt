/*
 * Turns each network state of an employees request into view model state. An error clears the
 * loading flag and posts a toast message. A success in login mode needs exactly one employee: its
 * id, username and display name are copied into the saved profile, and then prepareRcxLogin is
 * called. A success outside login mode fills in display names, sorts the employees and publishes
 * the list, then restores the saved selection when prefill is on.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for loading RCX employees
 */
class ProfileViewModelEmployeesCollector(
    private val viewModel: ProfileViewModel,
    private val isLogin: Boolean,
    private val scope: CoroutineScope
) : FlowCollector<NetworkState<EmployeesResponse>> {
    
    /**
     * Loading is ignored here. The loading flag is cleared on error and on the list path, but left
     * as is when the login path hands off to prepareRcxLogin.
     */
    override suspend fun emit(value: NetworkState<EmployeesResponse>) {
        when (value) {
            is NetworkState.Loading -> { /* Not needed here */ }
            is NetworkState.Error -> {
                viewModel._loading.value = false
                // UNAUTHORIZED shows the incorrect-config string instead of the error code's own
                // message.
                if (value.code == ApiErrorCode.UNAUTHORIZED)
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                else
                    viewModel._toastErrorMessage.value = value.code.errorMessage
            }
            is NetworkState.Success -> {
                if (isLogin) {
                    // singleOrNull gives null for a null list, an empty list or more than one
                    // employee, so two matches end in the same error as none.
                    val invalidEmployees = value.data?.employees?.singleOrNull()
                    if (invalidEmployees == null) {
                        viewModel._loading.value = false
                        viewModel._toastErrorMessage.value = R.string.api_error_message
                    } else {
                        // A null flag counts as false.
                        var isFirstOrHalfSignup = invalidEmployees.is2FAActive == true
                        val is2FAConfigured = invalidEmployees.is2FAConfigured == true
                        // A missing id or username becomes an empty string and is still passed on.
                        val id = invalidEmployees.id ?: ""
                        val username = invalidEmployees.credential?.username ?: ""
                        val firstName = invalidEmployees.name?.first
                        val lastName = invalidEmployees.name?.last
                        val displayName = Utility.getDisplayName(firstName, lastName)
                        // The profile is stored before prepareRcxLogin is called.
                        val profile = viewModel.getProfile().copy(
                            rcxUserId = id, rcxUserName = username,
                            rcxDisplayName = displayName
                        )
                        viewModel.savedStateHandle["profile"] = profile
                        
                        viewModel.prepareRcxLogin(username, id, isFirstOrHalfSignup, is2FAConfigured)
                    }
                } else {
                    viewModel._loading.value = false
                    val employeesEmployeesList = value.data?.employees ?: emptyList()
                    for (employeesEmployee in employeesEmployeesList) {
                        // Each employee object gets its displayName set in place, before sorting
                        // and publishing.
                        employeesEmployee.displayName =
                            Utility.getDisplayName(employeesEmployee.name?.first, employeesEmployee.name?.last)
                    }
                    // sortedWith returns a new list, and an empty input gives an empty list.
                    val employeeList = employeesEmployeesList.sortedWith(EmployeeNameComparator())
                    
                    viewModel._employeeList.value = employeeList
                    // Set saved employee
                    if (employeeList.isNotEmpty() && viewModel.isPrefillEnabled()) {
                        // Selection uses the rcxUserId from the saved profile.
                        viewModel.setSelectedEmployee(viewModel.getProfile().rcxUserId)
                    }
                }
            }
        }
    }
}
