/*
 * Runs the RCX and Enviso logins at the same time and hands on both results only when both
 * succeed. If either fails, it reports one failure and turns off loading.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.utils.RequestType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ProfileLoginViewModel.loginBoth(
    scope: CoroutineScope,
    rcxPassword: String,
    envisoPassword: String,
) {
    // Both requests start before either await, so they run in parallel in the caller's scope.
    val rcxDeferred = scope.async { executeRcxLogin(rcxPassword) }
    
    val envisoDeferred = scope.async {
        apiHelper.executeAPI(
            RequestType.ENVISO_LOGIN,
            { loginEnviso(envisoPassword) },
            isEnvisoResponsePresent
        )
    }

    val rcxResult = rcxDeferred.await()
    val envisoResult = envisoDeferred.await()

    if (rcxResult.result.isSuccess && envisoResult.isSuccess) {
        handleEnviso(envisoResult.data!!)
        val employee = (rcxResult.result.data as? RcxLoginResponse)?.result?.employee
        // The RCX password is kept only when isAuthEnabled() is true, and handleRcx is skipped if
        // createRcxUserData returns null.
        val userData = createRcxUserData(employee, rcxResult.employee, if (isAuthEnabled()) rcxPassword else null)
        userData?.let { handleRcx(it) }
    } else {
        // An RCX failure is reported first. An Enviso failure shows a generic toast when data came
        // back, and otherwise its own error message.
        when {
            !rcxResult.result.isSuccess -> handleRcxError(rcxResult.result, rcxResult.validation)
            !envisoResult.isSuccess -> if (envisoResult.data != null) {
                _toastErrorMessage.value = R.string.api_error_message
            } else {
                showErrorMessage(envisoResult)
            }
        }
        _loading.value = false
    }
}
