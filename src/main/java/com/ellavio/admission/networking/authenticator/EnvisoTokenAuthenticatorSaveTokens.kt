package com.ellavio.admission.networking.authenticator

suspend fun EnvisoTokenAuthenticator.saveTokens(
    accessToken: String,
    refreshToken: String
) {
    val repository = dispatcher
    // Tokens are only persisted while a session is active
    if (repository.getLoggedInProfileId() != -1L) {
        // The update is scoped to the logged-in profile (the active session).
        repository.findProfileById(repository.getLoggedInProfileId())
            ?.let { repository.addUpdateProfile(it.copy(envisoToken = accessToken, envisoRefreshToken = refreshToken)) }
    }
}
