/*
 * Signs in to Enviso with the given email and password and reacts to each network state the
 * repository emits. Loading drives the loading flag, and an error shows a toast. On success, the
 * credentials are stored on the saved profile, the token, refresh token and tenant id are written
 * to prefs, and then callAccessZone is called, so these values are already saved by the time it
 * runs.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileViewModel.callDoEnvisoLogin(
    email: String, password: String, apiKey: String
) {
    val envisoLoginRequest = EnvisoLoginRequestNew(
        EnvisoLoginRequestNew.CredentialsNew(
            username = email, password = password
        )
    )
    // collectLatest cancels the block for an earlier state if a newer one arrives before that
    // block finishes.
    envisoLoginRepository.envisoLogin(envisoLoginRequest, apiKey).collectLatest {
        when (it) {
            is NetworkState.Loading -> {
                _loading.value = it.loading
            }

            is NetworkState.Error -> {
                // A message sent by the server takes precedence; otherwise the error code's own
                // message resource is shown.
                if (it.errorMessage != null) {
                    _toastErrorMessageServer.value = it.errorMessage
                } else {
                    _toastErrorMessage.value = it.code.errorMessage
                }
            }

            is NetworkState.Success -> {
                // A Success with null data does nothing: the profile, prefs and zone request are
                // all skipped.
                it.data?.let { data ->
                    savedStateHandle["profile"] =
                        profile.copy(
                            envisoUsername = email,
                            envisoPassword = password
                        )
                    prefs.writeStringValue("enviso_token", data.token)
                    prefs.writeStringValue("enviso_refresh_token", data.refreshToken)
                    // Only the first tenant's id is kept, and when the list is null or empty an
                    // empty string is stored.
                    prefs.writeStringValue(
                        "enviso_tenant_id", data.tenants?.firstOrNull()?.id?.toString() ?: ""
                    )
                    callAccessZone()
                }
            }
        }
    }
}
