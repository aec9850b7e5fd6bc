package com.ellavio.admission.networking.authenticator

private suspend fun EnvisoTokenAuthenticator.saveTokens(
    accessToken: String,
    refreshToken: String
) {
    val repository = sessionRepository
    // Tokens are only persisted while a session is active
    if (repository.isSessionActive) {
        // The update is scoped to the id returned by sessionId() for the active session.
        repository.tokenDao.updateTokens(accessToken, refreshToken, repository.sessionId())
    }
}
