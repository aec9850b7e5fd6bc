/*
 * Exposes the logged-in profile for the about-us screen. Construction starts one coroutine in the
 * view model's scope, which asks the repository for the profile and writes it to a LiveData.
 * Observers see no value until that call returns.
 */
package com.ellavio.admission.ui.scan.about_us.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AboutUsViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private val _profile = MutableLiveData<ProfileEntity?>()
    val profile: LiveData<ProfileEntity?> = _profile

    init {
        loadProfile()
    }

    private fun loadProfile(): Job = viewModelScope.launch {
        _profile.value = profileRepository.getLoggedInProfile()
    }
}
