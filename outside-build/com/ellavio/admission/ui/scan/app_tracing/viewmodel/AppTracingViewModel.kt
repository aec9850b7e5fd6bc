package com.ellavio.admission.ui.scan.app_tracing.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.apptracing.UploadFirebaseFilesManager
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.networking.internet.NetworkUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.FlowAdapter
import unnamed.PreferencesHolder

class AppTracingViewModel(
    private val preferences: PreferencesHolder,
    private val appTracingStore: UploadFirebaseFilesManager,
    private val appTracingController: AppTracingManager,
    private val internetChecker: NetworkUtils
) : BaseViewModel() {

    /**
     * Read once at construction from "setting_app_tracing"; an absent key means tracing starts
     * off.
     */
    private val appTracingEnabled = MutableStateFlow(preferences.sharedPreferences.getBoolean("setting_app_tracing", false))
    val appTracingState =FlowAdapter(appTracingEnabled)

    fun clearLogs() {
        viewModelScope.launch {
            appTracingStore.deleteAllEntries()
        }
    }

    fun updateAppTracing() {
        viewModelScope.launch {
            preferences.sharedPreferences.edit()
                .putBoolean("setting_app_tracing", appTracingState.value)
                .apply()
            appTracingController.setTracingEnabled(appTracingState.value)
        }
    }

    suspend fun uploadLogs() {
        // When offline, returns without changing the loading state or tracing.
        if (!internetChecker.isOnline()) return

        isLoading.value = true
        // Tracing stays off after the upload, whether it succeeds or fails; in this class only
        // updateAppTracing turns it back on.
        appTracingController.setTracingEnabled(false)

        val uploaded = appTracingStore.uploadFiles()

        isLoading.value = false

        // Entries are deleted only after a successful upload. clearLogs launches its own
        // coroutine, so this returns before deletion finishes.
        if (uploaded) clearLogs()
        else messageEvents.emit(R.string.exception_msg)
    }
}
