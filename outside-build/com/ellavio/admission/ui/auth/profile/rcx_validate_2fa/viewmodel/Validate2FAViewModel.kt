package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.BaseViewModel
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository
import unnamed.Validate2FAFragmentArgs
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
     * Seeded once from the navigation arguments, so the model here is what the previous screen
     * passed in.
     */
    val twoFAModel =
        MutableStateFlow(Validate2FAFragmentArgs.fromSavedStateHandle(savedStateHandle).twoFAModel)
    /**
     * No replay: a result emitted while nothing collects uiState is dropped, not delivered later.
     */
    private val stateFlow = MutableSharedFlow<Any?>()
    val uiState = stateFlow.asSharedFlow()

    fun validate2FA(authCode: String) {
        viewModelScope.launch {
            // One result is emitted per call; a null profileEntity sends an empty string instead.
            stateFlow.emit(
                repository.validate2FA(
                    authCode,
                    twoFAModel.value,
                    twoFAModel.value.profileEntity?.encode() ?: ""
                )
            )
        }
    }

}
