package com.ellavio.admission.ui.auth.select_profile.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.di.room.entity.ProfileEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.OnDeleteListener
import unnamed.Preferences
import unnamed.ProfileRepository

class SelectProfileViewModel(val database: ProfileRepository, val preferences: Preferences) : BaseViewModel() {

    val queryState = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults = queryState.distinctUntilChanged()
        .flatMapLatest { query ->
            if (query.isBlank()) {
                database.profileDao.getAllProfiles()
            }else{
                database.profileDao.searchProfiles(query)
            }

        }.stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000),
            listOf())





   /**
    * Emits the profile with selected == 1, otherwise the first profile. It is null for an empty
    * table and before the first load.
    */
   val profiles = database.profileDao.getAllProfiles()
           .map { data ->
               data.firstOrNull{ it.selected == 1 } ?: data.firstOrNull()
           }.stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000),null)


    fun deleteProfile(profileEntity: ProfileEntity, selectedId: Long? ,deleteListener: OnDeleteListener) {

        viewModelScope.launch {
            database.deleteProfile(profileEntity,selectedId,deleteListener)
        }

    }


    fun updatePin(pin: String){

        viewModelScope.launch(Dispatchers.IO) {
            // Only the first emission is read, and the row is written back with just the pin
            // changed.
            val flow = database.profileDao.getSelectedProfile()
              val profile = flow.first()
             database.profileDao.insertProfile(profile.copy(pin = pin))
        }
    }



}
