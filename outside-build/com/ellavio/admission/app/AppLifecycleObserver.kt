package com.ellavio.admission.app

import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.networking.authenticator.LogoutManager
import com.ellavio.admission.networking.authenticator.LogoutReason
import com.ellavio.admission.networking.internet.NetworkUtils
import unnamed.CoroutineBuilders
import unnamed.ErrorDialogHost
import unnamed.LoggingErrorHandler
import unnamed.PreferenceStore
import unnamed.ProfileRepository
import unnamed.SessionService
import unnamed.SettingsLifecycleHandler
import unnamed.SslConfig

/**
 * On its owner's onCreate, checks whether the logged-in employee is blocked and triggers a logout
 * if so.
 */
class AppLifecycleObserver(
    private val prefs: PreferenceStore,
    private val sessionStore: SessionService,
    private val internetMonitor: NetworkUtils,
    private val authenticator: LogoutManager,
) : SettingsLifecycleHandler {

    private var blockCheckJob: LoggingErrorHandler? = null

    lateinit var profileRepository: ProfileRepository


    override fun onCreate(owner: ErrorDialogHost) {
        CoroutineBuilders.launch(androidx.lifecycle.a.a(owner.lifecycle())) {
            authenticateEmployee()
        }
    }

    override fun onStart(owner: ErrorDialogHost) {

    }

    override fun onResume(owner: ErrorDialogHost) {
    }

    override fun onPause(owner: ErrorDialogHost) {

    }

    override fun onStop(owner: ErrorDialogHost) {
        blockCheckJob?.cancel(null)
    }

    override fun onDestroy(owner: ErrorDialogHost) {

    }

    /**
     * Returns without work unless the repository is dirty, a profile exists and RCX is configured.
     * Both repository calls run on SslConfig.io. A logout is triggered only when the block check
     * returns true.
     */
    suspend fun authenticateEmployee() {
        if (profileRepository.isDirty.not()) return
        val profile: ProfileEntity? = CoroutineBuilders.withContext(SslConfig.io) {
            profileRepository.getEmployeeAuthenticate()
        }
        if (profile == null || profile.isRcxConfigured.not()) return
        val isBlocked = CoroutineBuilders.withContext(SslConfig.io) {
            profileRepository.getEmployeeBlocked(profile.id, profile)
        }
        if (isBlocked) {
            authenticator.triggerLogout(LogoutReason.RCX_BLOCKED)
        }
    }
}
