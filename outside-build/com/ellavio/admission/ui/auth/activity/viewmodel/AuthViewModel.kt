package com.ellavio.admission.ui.auth.activity.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.common.enums.StartDestination
import com.ellavio.admission.googlevision.ScanModeManager
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.FlowLiveData
import unnamed.FlowOps
import unnamed.ProfileRepository

class AuthViewModel(
   private val startupState: ProfileRepository,
   scanModeManager: ScanModeManager
): BaseViewModel() {

   var isStarted = false

    // Start destination, emitted once when the view model is created
    private val _startDestinationFlow = FlowOps.create<StartDestination>(7)
    val startDestinationLiveData = FlowLiveData(_startDestinationFlow)


    private val _updateCheckFlow = FlowOps.create<Boolean?>(7)
    val updateCheckLiveData = FlowLiveData(_updateCheckFlow)

    init {
        startupState.dirty = false
        setStartDestination()
        setUpdate(scanModeManager)
    }

    private fun setStartDestination() {
        viewModelScope.launch {

            // Any stored profile leads to profile selection; an empty list leads to login.
            val dest = when {

                startupState.getProfiles().isNotEmpty() -> {
                    StartDestination.SELECT_PROFILE
                }
                else -> {
                    StartDestination.PROFILE_LOGIN
                }
            }
           _startDestinationFlow.emit(dest)
        }
    }

    private fun setUpdate(scanModeManager: ScanModeManager) {
        viewModelScope.launch {
            // false goes out first so observers get a value before the version check finishes;
            // true follows only when checkApkVersion returns null, otherwise false stays the last
            // value.
            _updateCheckFlow.emit(false)
            val apkVersionCheck = scanModeManager.checkApkVersion()
            if (apkVersionCheck == null)
                _updateCheckFlow.emit(true)
        }
    }
}
