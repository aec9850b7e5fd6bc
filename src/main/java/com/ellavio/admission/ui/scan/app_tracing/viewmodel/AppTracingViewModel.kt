/*
 * Keeps an app-tracing on/off flag, first read from encrypted preferences under
 * "setting_app_tracing", and writes changes to both the preferences and the tracing manager.
 * Uploading switches tracing off everywhere, uploads the stored files, then clears the logs on
 * success or posts an error message.
 */
package com.ellavio.admission.ui.scan.app_tracing.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.apptracing.UploadFirebaseFilesManager
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.networking.internet.NetworkUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager as PreferencesHolder
import javax.inject.Inject

class AppTracingViewModel @Inject constructor(
    private val preferences: PreferencesHolder,
    private val appTracingStore: UploadFirebaseFilesManager,
    private val appTracingController: AppTracingManager,
    private val internetChecker: NetworkUtils
) : BaseViewModel() {

    /**
     * Read once at construction; false when nothing is stored yet.
     */
    private val appTracingEnabled = MutableStateFlow(preferences.readBooleanValue("setting_app_tracing", false))
    /**
     * Exposes the same mutable flow, so callers can set the value that updateAppTracing later
     * persists.
     */
    val appTracingState = appTracingEnabled

    fun clearLogs() {
        viewModelScope.launch {
            appTracingController.clear()
        }
    }

    fun updateAppTracing() {
        viewModelScope.launch {
            preferences.writeBooleanValue("setting_app_tracing", appTracingState.value)
            appTracingController.setAppTracing(appTracingState.value)
        }
    }

    suspend fun uploadLogs() {
        // When offline it returns quietly, with no loading state and no error message.
        if (!internetChecker.isOnline()) return

        _loading.value = true
        // Flow, preferences and manager are all set to false before uploadFiles runs.
        appTracingEnabled.value = false
        preferences.writeBooleanValue("setting_app_tracing", false)
        appTracingController.setAppTracing(false)

        val uploaded = appTracingStore.uploadFiles()

        _loading.value = false

        // clearLogs runs in its own coroutine, so this returns before clearing finishes; after a
        // failed upload the logs are kept.
        if (uploaded) clearLogs()
        else _toastErrorMessage.setValue(R.string.exception_msg)
    }
}
