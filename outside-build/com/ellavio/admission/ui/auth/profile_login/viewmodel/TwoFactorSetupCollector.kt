/*
 * Turns the results of a 2FA configure request into view model events. Loading sets the progress
 * flag and errors become string resources on the error events. A success must carry a complete
 * set-up code; its unique key is then stored and a set-up model is emitted on the two-factor
 * events.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import unnamed.ApiError
import unnamed.ApiLoading
import unnamed.ApiResult
import unnamed.ApiSuccess

class TwoFactorSetupCollector(
    private val viewModel: ProfileLoginViewModel,
    scope: CoroutineScope,
    private val username: String,
    private val password: String
) : FlowCollector<ApiResult> {

    override suspend fun emit(result: ApiResult) {
        handleConfigureResult(result)
    }

    suspend fun handleConfigureResult(result: ApiResult) {
        when (result) {
            is ApiLoading -> viewModel.loginInProgressFlow.value = result.isLoading
            is ApiError -> {
                // An unauthorized reply gets a configuration message instead of the error code's
                // own one.
                if (result.errorCode == ApiErrorCode.UNAUTHORIZED)
                    viewModel.errorEvents.emit(R.string.incorrect_config)
                else viewModel.errorEvents.emit(result.errorCode.messageResId)
            }
            is ApiSuccess -> {
                // Null data leads to the null-setup error below, and non-null data of another type
                // makes this cast throw.
                val configResponse = result.data as Configure2FAResponse?
                val setup = configResponse?.result?.twoFASetupCode

                if (setup == null) {
                    viewModel.errorEvents.emit(R.string.two_factor_failed)
                    return
                }

                // Nulls become empty strings, so the one check below rejects missing and empty
                // values alike.
                val manualKey = setup.manualKey ?: ""
                val qrUrl = setup.qrUrl ?: ""
                val uniqueKey = setup.uniqueKey ?: ""

                // All three setup values are required to continue with 2FA
                if (qrUrl.isEmpty() || uniqueKey.isEmpty() || manualKey.isEmpty()) {
                    viewModel.errorEvents.emit(R.string.two_factor_failed)
                    return
                }

                // The key is saved before the event is emitted, so it is already stored when the
                // set-up screen opens.
                viewModel.keyStore.save(uniqueKey, "unique_key")

                val model = TwoFAModel(
                    setup,
                    viewModel.buildServiceContext(),
                    username,
                    password,
                    true
                )

                // The false first value marks set-up rather than code entry.
                viewModel.twoFactorEvents.emit(false to model)
            }
        }
    }
}
