/*
 * Loads the stored profile on the IO dispatcher at creation, publishes it through profile, and
 * sets the analytics user id from whichever platforms the profile has configured. Callers can then
 * check configuration, log in, which emits login, or save the profile and run a callback. All work
 * runs in viewModelScope and stops when the view model is cleared.
 */
package com.ellavio.admission.ui.auth.select_platform.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.firebase.manager.AnalyticsManager
import com.ellavio.admission.di.profile.manager.ProfileManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectPlatformViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val _profile = MutableLiveData<ProfileEntity>()
    val profile: LiveData<ProfileEntity> get() = _profile

    private val _login = SingleLiveEvent<Boolean>()
    val login: LiveData<Boolean> get() = _login

    /**
     * Re-reads the profile entity on every access instead of caching it, as does envisoEmailId.
     */
    private val rcxUserId: String
        get() = profileManager.getProfileEntity().rcxUserId

    private val envisoEmailId: String
        get() = profileManager.getProfileEntity().envisoEmailId

    init {
        fetchProfileData()
    }

    private fun fetchProfileData(): Job {
        return viewModelScope.launch {
            val entity = withContext(Dispatchers.IO) { profileManager.getUserProfile() }
            _profile.value = entity
            // The flags come from getProfileEntity(), not from the entity just returned by
            // getUserProfile().
            val isRcxConfigured = profileManager.getProfileEntity().isRcxConfigured()
            val isEnvisoConfigured = profileManager.getProfileEntity().isEnvisoConfigured()

            when {
                isRcxConfigured && isEnvisoConfigured -> {
                    // Both platforms configured
                    analyticsManager.setUserId("${rcxUserId}_enviso_$envisoEmailId")
                }

                isRcxConfigured -> {
                    // Only RCX configured
                    analyticsManager.setUserId(rcxUserId)
                }

                isEnvisoConfigured -> {
                    // Only Enviso configured
                    analyticsManager.setUserId("enviso_$envisoEmailId")
                }
            }
        }
    }

    /**
     * In edit mode this returns false whatever is stored, so a configured profile is still
     * reported as not configured.
     */
    fun isProfileConfigured(): Boolean {
        return if (isEditProfile())
            false
        else
            profileManager.getProfileEntity().isAnyConfigured()
    }

    fun loginProfile(): Job {
        return viewModelScope.launch {
            profileManager.loginProfile()
            _login.value = true
        }
    }

    fun isEditProfile() = profileManager.isEditProfile()

    /**
     * The callback runs only after addUpdateProfile() returns, and not at all if the scope is
     * cancelled first.
     */
    fun saveProfile(callback: () -> Unit): Job {
        return viewModelScope.launch {
            profileManager.addUpdateProfile()
            callback.invoke()
        }
    }
}
