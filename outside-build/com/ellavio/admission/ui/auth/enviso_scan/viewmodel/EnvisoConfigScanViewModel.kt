/*
 * Publishes the Enviso environment id for the config-scan screen as LiveData, set once during
 * construction. The init block starts a coroutine in viewModelScope that picks the id from the
 * profile being edited or from encrypted preferences. Observers get no value until that coroutine
 * runs.
 */
package com.ellavio.admission.ui.auth.enviso_scan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.profile.manager.ProfileManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class EnvisoConfigScanViewModel @Inject constructor(
    profileManager: ProfileManager,
    encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : BaseViewModel() {
    /**
     * Only this class writes the id; the UI reads it through the read-only envisoEnvironment.
     */
    private val _envisoEnvironment = MutableLiveData<Int>()
    val envisoEnvironment: LiveData<Int> get() = _envisoEnvironment

    init {
        // An edited, already configured profile keeps its environment; otherwise use the stored one.
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here. If "enviso_environment_id" is not stored, the id of PRODUCTION is used.
            _envisoEnvironment.value = if (profileManager.isEditProfile && profileManager.profileEntity.isEnvisoConfigured) {
                profileManager.profileEntity.envisoEnvironmentId
            } else encryptedSharedPreferencesManager.readIntValue("enviso_environment_id", EnvisoEnvironmentValues.PRODUCTION.id)
        }
    }
}
