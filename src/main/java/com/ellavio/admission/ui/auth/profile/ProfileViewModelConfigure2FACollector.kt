/*
 * Maps each state of the 2FA configuration request onto ProfileViewModel: Loading mirrors the
 * loading flag, errors post a toast, and success unpacks result.twoFASetupCode. The unique key is
 * saved and a TwoFAModel is published through _twoFAConfigData only when the manual entry key, QR
 * image URL and unique key are all non-empty. Any null or empty piece posts two_factor_failed
 * instead.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for RCX 2FA configuration
 */
class ProfileViewModelConfigure2FACollector(
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope,
    private val employeeId: String,
    private val username: String
) : FlowCollector<NetworkState<Configure2FAResponse>> {
    
    override suspend fun emit(value: NetworkState<Configure2FAResponse>) {
        when (value) {
            is NetworkState.Loading -> viewModel._loading.value = value.loading
            is NetworkState.Error -> {
                // Errors leave _loading unchanged; only Loading emissions set it in this
                // collector.
                if (value.code == ApiErrorCode.UNAUTHORIZED)
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                else
                    viewModel._toastErrorMessage.value = value.code.errorMessage
            }
            is NetworkState.Success -> {
                val twoFaSetupData = value.data
                if (twoFaSetupData != null) {
                    val twoFASetupResult = twoFaSetupData.result
                    if (twoFASetupResult != null) {
                        val twoFASetupCode = twoFASetupResult.twoFASetupCode
                        if (twoFASetupCode != null) {
                            val manualEntryKey = twoFASetupCode.manualEntryKey ?: ""
                            val qrCodeSetupImageUrl = twoFASetupCode.qrCodeSetupImageUrl ?: ""
                            val uniqueKey = twoFASetupCode.uniqueKey ?: ""
                            // Null fields become empty strings, so a null manualEntryKey fails
                            // this check the same way as an empty one and ends in
                            // two_factor_failed.
                            if (manualEntryKey.isNotEmpty() && qrCodeSetupImageUrl.isNotEmpty() && uniqueKey.isNotEmpty()) {
                                // The unique key is stored in savedStateHandle before the model is
                                // published, so it is already present when observers of
                                // _twoFAConfigData react.
                                viewModel.savedStateHandle["unique_key"] = uniqueKey
                                // The model carries this request's employeeId and username along
                                // with the viewModel's serviceContextRequest.
                                val twoFAModel = TwoFAModel(twoFASetupCode, viewModel.serviceContextRequest, employeeId, username, false)
                                viewModel._twoFAConfigData.value = Pair(false, twoFAModel)
                            } else {
                                viewModel._toastErrorMessage.value = R.string.two_factor_failed
                            }
                        } else {
                            viewModel._toastErrorMessage.value = R.string.two_factor_failed
                        }
                    } else {
                        viewModel._toastErrorMessage.value = R.string.two_factor_failed
                    }
                } else {
                    viewModel._toastErrorMessage.value = R.string.two_factor_failed
                }
            }
        }
    }
}
