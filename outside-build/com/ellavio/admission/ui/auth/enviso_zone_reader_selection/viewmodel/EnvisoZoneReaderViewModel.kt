/*
 * Backs a screen for choosing a reader in an access zone. callGetReader loads the zone's readers
 * into readerData, and setAccessZone and setReader hold the chosen names. updateDb then writes the
 * chosen reader id and the held reader name onto the profile, saves it, and records the logged-in
 * profile id when not editing. Because the saved name comes from _readerName, setReader must run
 * before updateDb or an empty name is stored.
 */
package com.ellavio.admission.ui.auth.enviso_zone_reader_selection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.profile.manager.ProfileManager
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EnvisoZoneReaderViewModel @Inject constructor(
    private val rcxLoginRepository: EnvisoLoginRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileManager: ProfileManager
) : BaseViewModel() {

    private var _readerData = MutableLiveData<List<EnvisoZone>>()
    val readerData: LiveData<List<EnvisoZone>> = _readerData

    private var _accessZoneName = MutableLiveData<String>()
    val accessZoneName: LiveData<String> = _accessZoneName

    private var _readerName = MutableLiveData<String>()
    val readerName: LiveData<String> = _readerName

    fun callGetReader(accessZoneId: String) {
        viewModelScope.launch {
            // collectLatest drops handling of an older emission once a newer one arrives, and each
            // NetworkState maps to one LiveData update.
            rcxLoginRepository.envisoReader(accessZoneId).collectLatest {
                when (it) {
                    is NetworkState.Loading -> {
                        _loading.value = it.loading
                    }

                    is NetworkState.Error -> {
                        // A server-supplied message is preferred; otherwise the message attached
                        // to the error code is shown.
                        if (it.errorMessage != null) {
                            _toastErrorMessageServer.value = it.errorMessage
                        } else {
                            _toastErrorMessage.value = it.code.errorMessage
                        }
                    }

                    is NetworkState.Success -> {
                        // A success with null data still publishes an empty list, so observers get
                        // a non-null list.
                        _readerData.value = it.data ?: emptyList()
                    }
                }
            }
        }
    }

    fun updateDb(envisoReaderId: String, callback: Runnable) {
        viewModelScope.launch {
            // Runs before the profile is saved, so it compares against the id stored by an earlier
            // login.
            updateRememberMe()
            profileManager.updateProfileEntity {
                setEnvisoReaderId(envisoReaderId)
                setEnvisoReaderName(_readerName.value ?: "")
                setEnvisoConfigured(true)
            }
            profileManager.addUpdateProfile()
            // Only a new profile becomes the logged-in profile, using the entity's id after
            // addUpdateProfile.
            if (!profileManager.isEditProfile()) {
                encryptedSharedPreferencesManager.writeLongValue(
                    "logged_in_profile_id",
                    profileManager.getProfileEntity().get_id()
                )
            }
            callback.run()
        }
    }

    private fun updateRememberMe() {
        val profileId =
            encryptedSharedPreferencesManager.readLongValue("logged_in_profile_id")
        // Clears remember_me for a new profile or when the edited profile is the logged-in one;
        // editing another profile leaves it.
        if (!profileManager.isEditProfile() || profileManager.getProfileEntity().get_id()
                .equals(profileId)
        ) {
            encryptedSharedPreferencesManager.writeBooleanValue(
                "remember_me",
                false
            )
        }
    }

    fun setAccessZone(selectedZone: String?) = viewModelScope.launch {
        // Null becomes an empty string.
        _accessZoneName.value = selectedZone ?: ""
    }

    fun setReader(readerName: String?) = viewModelScope.launch {
        _readerName.value = readerName ?: ""
    }

}
