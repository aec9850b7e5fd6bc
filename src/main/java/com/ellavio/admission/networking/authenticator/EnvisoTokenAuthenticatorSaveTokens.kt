package com.ellavio.admission.networking.authenticator

suspend fun EnvisoTokenAuthenticator.saveTokens(
    accessToken: String,
    refreshToken: String
) {
    val repository = dispatcher
    // Tokens are only persisted while a session is active
    if (repository.isLoggedIn) {
        // The update is scoped to the id returned by sessionId() for the active session.
        repository.findProfileById(repository.getLoggedInProfileId())
            ?.let { repository.addUpdateProfile(it.copy(envisoToken = accessToken, envisoRefreshToken = refreshToken)) }
    }
}
