/*
 * Turns each state from the 2FA configuration flow into view-model state: loading flags go to
 * _loading, errors to _toastErrorMessage, and a usable setup code to _twoFAConfigData. A Success
 * whose setup manual key, QR image URL and unique key are all non-empty first stores the unique
 * key in savedStateHandle under "unique_key". It then publishes a TwoFAModel built from the
 * response key, the view model's service context, and the employee id and username given at
 * construction. Any other Success shows the two_factor_failed toast.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class Configure2FACollector(
    private val viewModel: ProfileLoginViewModel,
    private val scope: CoroutineScope,
    private val employeeId: String,
    private val username: String
) : FlowCollector<NetworkState<Configure2FAResponse>>
{
    override suspend fun emit(value: NetworkState<Configure2FAResponse>)
    {
        when (value)
        {
            is NetworkState.Loading -> viewModel._loading.value = value.loading
            
            is NetworkState.Error -> {
                // UNAUTHORIZED gets its own incorrect_config message; every other code shows the
                // message the error code itself carries.
                if (value.code == ApiErrorCode.UNAUTHORIZED) viewModel._toastErrorMessage.value = R.string.incorrect_config
                else viewModel._toastErrorMessage.value = value.code.errorMessage
            }
            
            is NetworkState.Success -> {
                // A null at data, result or twoFASetupCode makes key null, which ends in the
                // two_factor_failed branch below.
                val key = value.data?.result?.twoFASetupCode
                
                if (key != null)
                {
                    // Missing values become empty strings, so the single non-empty check below
                    // rejects null and empty values alike.
                    val setupManualKey = key.manualEntryKey ?: ""
                    
                    val qrImageUrl = key.qrCodeSetupImageUrl ?: ""
                    
                    val uniqueKey = key.uniqueKey ?: ""
                    
                    // The 2FA setup is only usable when all three values are present
                    if (setupManualKey.isNotEmpty() && qrImageUrl.isNotEmpty() && uniqueKey.isNotEmpty())
                    {
                        // The unique key is stored before the model is published, so anything
                        // reacting to _twoFAConfigData can already read it from the handle.
                        viewModel.savedStateHandle.set("unique_key", uniqueKey)
                        
                        // The TwoFAModel receives the whole key object rather than the three
                        // extracted strings; the pair's first element is false.
                        viewModel._twoFAConfigData.value = Pair(
                            false, TwoFAModel(
                                key,
                                viewModel.buildServiceContext(),
                                employeeId,
                                username,
                                true
                            )
                        )
                    }
                    
                    else
                        viewModel._toastErrorMessage.value = R.string.two_factor_failed
                }
                
                else
                    viewModel._toastErrorMessage.value = R.string.two_factor_failed
            }
        }
    }
}
