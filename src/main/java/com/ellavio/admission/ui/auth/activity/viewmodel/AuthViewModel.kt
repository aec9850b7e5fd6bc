/*
 * Decides where authentication starts and whether the app update check has finished, publishing
 * both through shared flows that replay their last value. Creating the view model clears the
 * repository's dirty flag, then launches the destination and update jobs in viewModelScope.
 * Collectors that subscribe later still receive the latest destination and update state.
 */
package com.ellavio.admission.ui.auth.activity.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.common.enums.StartDestination
import com.ellavio.admission.googlevision.ScanModeManager
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.repository.ProfileRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AuthViewModel(
   private val startupState: ProfileRepository,
   private val prefs: EncryptedSharedPreferencesManager,
   private val scanModeManager: ScanModeManager
): BaseViewModel() {

   var isStarted = false

    // Start destination, emitted once when the view model is created
    // The last value is replayed, so a collector that starts after it was emitted still gets it.
    private val _startDestinationFlow = MutableSharedFlow<StartDestination>(replay = 1)
    val startDestinationLiveData = _startDestinationFlow.asSharedFlow()


    /**
     * Only false and true are emitted in this class, even though the type allows null.
     */
    private val _updateCheckFlow = MutableSharedFlow<Boolean?>(replay = 1)
    val updateCheckLiveData = _updateCheckFlow.asSharedFlow()

    /**
     * Both launches run concurrently, so the order in which the two flows emit is not fixed.
     */
    init {
        startupState.dirty = false
        setStartDestination()
        setUpdate(scanModeManager)
    }

    private fun setStartDestination() {
        viewModelScope.launch {

            val dest = when {

                // For example, three stored profiles give SELECT_PROFILE, while zero give
                // PROFILE_LOGIN.
                startupState.getProfilesCount() > 0 -> {
                    StartDestination.SELECT_PROFILE
                }
                else -> {
                    StartDestination.PROFILE_LOGIN
                }
            }
           _startDestinationFlow.emit(dest)
        }
    }

    /** Checks for an app update again, only when [onlyIf] holds. */
    fun checkForUpdate(onlyIf: Boolean) {
        if (onlyIf) setUpdate(scanModeManager)
    }

    private fun setUpdate(scanModeManager: ScanModeManager) {
        viewModelScope.launch {
            // False goes out first, so a late collector sees false while the version check is
            // still running. True follows only if checkApkVersion returns null; otherwise false
            // stays as the replayed value.
            _updateCheckFlow.emit(false)
            val apkVersionCheck = scanModeManager.checkApkVersion()
            if (apkVersionCheck == null)
                _updateCheckFlow.emit(true)
        }
    }
}
