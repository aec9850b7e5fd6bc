/*
 * Reacts to each state of an RCX login request on behalf of ProfileViewModel. Loading is ignored,
 * an error clears the loading flag and shows a message, and a success is classified by
 * validateResponse. A valid response has its employee fields pulled out with empty or false
 * fallbacks. Those fields are merged with the entered password into the saved profile and handed
 * to prepareRcxLogin. The other known outcomes clear loading and show a toast.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginResponseValidation
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.utils.Utility

class ProfileLoginHandler(private val viewModel: ProfileViewModel,
                          private val password: String) {
    suspend operator fun invoke(state: NetworkState<RcxLoginResponse>) {
        when (state) {
            is NetworkState.Loading -> {}
            is NetworkState.Error -> {
                viewModel._loading.value = false
                // An UNAUTHORIZED code sets the persistent errorMessage to incorrect_config
                // instead of a toast; every other code toasts the code's own errorMessage.
                if (state.code == ApiErrorCode.UNAUTHORIZED) {
                    viewModel._errorMessage.value = R.string.incorrect_config
                } else viewModel._toastErrorMessage.value = state.code.errorMessage
            }
            is NetworkState.Success -> {
                val data = state.data
                // data may be null and is passed as is; outcomes not listed below match the empty
                // else and leave _loading as it was.
                when (viewModel.validateResponse(data)) {
                    // This branch does not reset _loading itself.
                    RcxLoginResponseValidation.VALID -> {
                        // Any null link in the chain yields false for the flags and an empty
                        // string for id and userName, so prepareRcxLogin receives non-null values.
                        val deviceBound =
                            data?.result?.employee?.is2FAActive ?: false
                        val otpActivated =
                            data?.result?.employee?.is2FAConfigured ?: false
                        val id = data?.result?.employee?.id ?: ""
                        val userName =
                            data?.result?.employee?.credential?.username
                                ?: ""
                        val displayName = Utility.getDisplayName(
                            data?.result?.employee?.name?.first,
                            data?.result?.employee?.name?.last
                        )
                        // The updated profile is written to saved state before prepareRcxLogin
                        // runs.
                        viewModel.savedStateHandle.set(
                            "profile",
                            viewModel.getProfile().copy(
                                rcxUserId = id,
                                rcxUserName = userName,
                                rcxDisplayName = displayName,
                                rcxPassword = password
                            )
                        ); viewModel.prepareRcxLogin(
                            userName, id,
                            deviceBound, otpActivated
                        )
                    }
                    // Each failure outcome clears loading and toasts its own string resource.
                    RcxLoginResponseValidation.INVALID_CREDENTIALS -> {
                        viewModel._loading.value = false
                        viewModel._toastErrorMessage.value = R.string.invalid_password
                    }
                    RcxLoginResponseValidation.BLOCKED -> {
                        viewModel._loading.value = false
                        viewModel._toastErrorMessage.value = R.string.employee_blocked
                    }
                    RcxLoginResponseValidation.ERROR -> {
                        viewModel._loading.value = false
                        viewModel._toastErrorMessage.value = R.string.api_error_message
                    }
                    else -> {}
                }
            }
        }
    }
}
