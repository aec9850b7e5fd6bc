/*
 * Asks the renewer to log out, citing an expired Enviso session.
 */
package com.ellavio.admission.networking.authenticator

suspend fun EnvisoTokenAuthenticator.performLogout() {
    renewer.triggerLogout(LogoutReason.ENVISO_EXPIRED)
}
