package com.ellavio.admission.di.room.repository

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.dao.ProfileDao
import com.ellavio.admission.di.room.entity.ProfileEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@Singleton
class ProfileRepository @Inject constructor(
    private val profileDao: ProfileDao,
    private val prefs: EncryptedSharedPreferencesManager
) {

    /**
     * Held in memory only, so it is false again after a process restart.
     */
    var isLoggedIn = false

    /** The id of the profile that is logged in; -1 when none is. */
    @JvmField
    val loggedInProfileId: MutableStateFlow<Long> = MutableStateFlow(prefs.readLongValue("logged_in_profile_id"))

    /** The other version's name for [isLoggedIn] (AuthViewModel clears it; SettingsViewModel and AppLifecycleObserver read it). */
    var dirty by ::isLoggedIn

    val isDirty: Boolean get() = dirty

    /** The logged-in profile, resolved again whenever the logged-in id changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val currentProfile: StateFlow<ProfileEntity?> = loggedInProfileId
        .mapLatest { id -> profileDao.getProfileById(id) }
        .distinctUntilChanged()
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.IO), SharingStarted.Eagerly, null)

    fun getLoggedInProfileId() = loggedInProfileId.value

    fun setLoggedInProfileId(id: Long) {
        prefs.writeLongValue("logged_in_profile_id", id)
        // A login (not a logout's -1) stamps its time, shown in the drawer. "hh" with "a" gives a
        // 12-hour clock, so 14:15 is written as 02:15 PM. Locale.ENGLISH keeps the AM/PM text fixed.
        if (id >= 0) prefs.writeStringValue("logged_in_time", SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(Date()))
        // StateFlow ignores a value equal to the current one, so setting the same id does not
        // resolve the profile again.
        loggedInProfileId.value = id
    }

    suspend fun findProfileById(id: Long): ProfileEntity? = profileDao.getProfileById(id)

    /** The logged-in profile whose employee the blocked check looks up. */
    suspend fun getEmployeeAuthenticate(): ProfileEntity? = getLoggedInProfile()

    fun getProfiles(query: String): Flow<List<ProfileEntity>> {
        // An empty query skips the LIKE filter and returns every profile sorted by name.
        return if (query.isEmpty()) profileDao.getProfiles()
        else profileDao.getProfiles(query)
    }

    suspend fun getProfile(id: Long): ProfileEntity? {
        return profileDao.getProfileById(id)
    }

    /**
     * Returns the total number of profiles stored in the local Room database.
     *
     * @return Total profile count as Int.
     */
    suspend fun getProfilesCount(): Int {
        return profileDao.getProfilesCount()
    }

    suspend fun addUpdateProfile(profile: ProfileEntity) = profileDao.upsertProfile(profile)

    suspend fun removeProfile(profile: ProfileEntity) = profileDao.deleteProfile(profile)

    /**
     * True means the name is already in use, compared without case.
     */
    suspend fun isNameTaken(name: String) = profileDao.isNameTaken(name)

    suspend fun getProfileName(id: Int) = profileDao.getProfileNameById(id)

    /**
     * Returns the currently logged-in profile, resolved from the stored profile ID.
     */
    suspend fun getLoggedInProfile(): ProfileEntity? {
        // The key must match the one used when the logged-in profile ID is saved.
        val savedId = prefs.readLongValue("logged_in_profile_id")
        // Null when no profile has the stored ID, for example after it was deleted.
        return profileDao.getProfileById(savedId)
    }

}
