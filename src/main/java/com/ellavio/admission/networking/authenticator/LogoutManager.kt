package com.ellavio.admission.networking.authenticator

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogoutManager @Inject constructor() {

    /**
     * With no replay or buffer, emit suspends until every collector receives the event, and an
     * event with no collector is lost.
     */
    private val events = MutableSharedFlow<LogoutReason>()
    val sharedEvents = events.asSharedFlow()

    /** The logouts the scan screen acts on (back to profile selection, with the reason's toast). */
    val logoutEvents get() = sharedEvents

    /** A logout asked for by the user (menu) or forced (employee blocked, Enviso session expired). */
    suspend fun logout(reason: LogoutReason) = triggerLogout(reason)

    private val mutex = Mutex()

    private var loggingOut = false
    suspend fun triggerLogout(reason: LogoutReason) {
        // Concurrent logout triggers emit one after another.
        mutex.withLock {
            if (loggingOut) return

            loggingOut = true
            try {
                events.emit(reason)
            } finally {
                loggingOut = false
            }
        }
    }
}
