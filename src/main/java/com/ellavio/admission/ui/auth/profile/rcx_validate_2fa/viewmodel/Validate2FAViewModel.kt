/*
 * Runs the two-factor validation step. The 2FA model comes from the navigation arguments in the
 * saved state, and validate2FA combines it with the typed code to build a request. The
 * repository's NetworkState stream then drives the shared loading flag and a Boolean result on
 * uiState.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Validate2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view.Validate2FAFragmentArgs
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class Validate2FAViewModel @Inject constructor(
    private val repository: RcxLoginRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Read once at construction from the navigation arguments kept in the saved state.
     */
    val twoFAModel =
        MutableStateFlow(Validate2FAFragmentArgs.fromSavedStateHandle(savedStateHandle).twoFAModel)
    /**
     * With no replay and no buffer, a result emitted while nothing collects is dropped, and while
     * collectors are present emit waits until they take it.
     */
    private val stateFlow = MutableSharedFlow<Boolean>()

    /** true when the server accepted the code, false when it did not. */
    val uiState = stateFlow.asSharedFlow()

    /** ValidateTwoFA {EmployeeID, UniqueKey, VerificationCode} for the employee of the args. */
    fun validate2FA(authCode: String) {
        viewModelScope.launch {
            val model = twoFAModel.value
            val request = Validate2FARequest(
                model.rcxModel,
                Validate2FARequest.Criteria(model.employeeId, model.twoFASetupCode.uniqueKey, authCode)
            )
            // collect, not collectLatest: Loading(false) follows at once and would cancel the result still being handed over.
            repository.validate2FA(request).collect {
                when (it) {
                    is NetworkState.Loading -> _loading.value = it.loading
                    is NetworkState.Error -> stateFlow.emit(false)
                    is NetworkState.Success -> stateFlow.emit(it.data?.result?.validated == true)
                }
            }
        }
    }

}
