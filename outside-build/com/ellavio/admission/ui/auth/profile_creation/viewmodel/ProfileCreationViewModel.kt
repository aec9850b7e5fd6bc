/*
 * Backs a profile name screen. On creation it preloads the current name when the profile manager
 * reports edit mode. It saves names through the manager and exposes the name plus a one-shot
 * completion signal as LiveData. It checks a candidate name for emptiness, then length, then
 * uniqueness.
 */
package com.ellavio.admission.ui.auth.profile_creation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.profile.manager.ProfileManager
import com.ellavio.admission.ui.auth.profile_creation.enums.ProfileCreationValidation
import com.ellavio.admission.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ProfileCreationViewModel @Inject constructor(
    private val profileManager: ProfileManager
) : BaseViewModel() {

    /**
     * A single-shot event, so an observer reacts once per save, for example to navigate away.
     */
    private val _isProfileCreated: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isProfileCreated: LiveData<Boolean> = _isProfileCreated

    private val _profileName: MutableLiveData<String> = MutableLiveData()
    val profileName: LiveData<String> = _profileName

    init {
        if (profileManager.isEditProfile()) {
            _profileName.value = profileManager.getProfileEntity().name
        }
    }

    /**
     * Both values are set only after addUpdateProfileName returns, so observers see the name and
     * event after the save.
     */
    fun setProfileName(name: String) = viewModelScope.launch {
        profileManager.addUpdateProfileName(name)
        _profileName.value = name
        _isProfileCreated.value = true
    }

    fun isValidName(name: String): ProfileCreationValidation {
        return when {
            name.isEmpty() -> {
                ProfileCreationValidation.NAME_EMPTY
            }
            // For example, "Al" (2 characters) gives NAME_LENGTH, while "Ann" goes on to the
            // uniqueness check.
            name.length < 3 -> {
                ProfileCreationValidation.NAME_LENGTH
            }
            else -> {
                // runBlocking holds the calling thread until the IO lookup finishes, so the result
                // can be returned directly.
                runBlocking(Dispatchers.IO) {
                    if (profileManager.isNameTaken(name)) {
                        ProfileCreationValidation.UNIQUE_NAME
                    } else ProfileCreationValidation.VALID
                }

            }
        }
    }
}
