package com.ellavio.admission.ui.auth.select_profile.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.repository.ProfileRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SelectProfileViewModel(val database: ProfileRepository, val preferences: EncryptedSharedPreferencesManager) : BaseViewModel() {

    val queryState = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults = queryState
        .flatMapLatest { query ->
            // A blank query lists every profile; otherwise names containing the query.
            database.getProfiles(query.trim())
        }.stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000),
            null)





    /** Narrows the list to the profiles whose name contains [query]. */
    fun applyFilter(query: String) {
        queryState.value = query
    }


    fun deleteProfile(profileEntity: ProfileEntity) {

        viewModelScope.launch {
            // The logged-in profile is forgotten along with its row.
            if (database.getLoggedInProfileId() == profileEntity._id) database.setLoggedInProfileId(-1L)
            database.removeProfile(profileEntity)
        }

    }
}
