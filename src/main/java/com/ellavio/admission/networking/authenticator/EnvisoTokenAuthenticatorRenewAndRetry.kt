/*
 * Requests a new Enviso token through the API wrapper, sending the stored refresh token.
 */
package com.ellavio.admission.networking.authenticator

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoRenewTokenRequestNew
import com.ellavio.admission.utils.RequestType

suspend fun EnvisoTokenAuthenticator.renewResult() =
    api.executeAPI(RequestType.ENVISO_TOKEN, {
        // The refresh token is read from preferences at call time, so each renewal sends the
        // latest stored one.
        scope.renewToken(
            EnvisoRenewTokenRequestNew(
                refreshToken = tokenStore.preferences.getString("enviso_refresh_token", "")
            )
        )
    }, { true })
