/*
 * Keeps one shared current profile in memory and loads it on demand from the database, using the
 * profile id stored in encrypted preferences. Listeners registered here are handed the profile
 * when setProfile or setLastLoggedInProfile runs. Database queries and writes are passed on to the
 * repository. profileEntity must be assigned first, through setProfile, addUpdateProfileName,
 * getUserProfile or setLastLoggedInProfile, before the edit, save, login or edit-mode name checks
 * read it. Until then, reading it throws UninitializedPropertyAccessException.
 */
package com.ellavio.admission.di.profile.manager

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileDatabaseRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ProfileManager @Inject constructor(
    private val profileDatabaseRepository: ProfileDatabaseRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) {
    lateinit var profileEntity: ProfileEntity
    var isEditProfile = false
    var isLoggedIn = false

    /**
     * Once any profile is assigned this stays true, since nothing clears the lateinit field.
     */
    val isProfileSet: Boolean
        get() = ::profileEntity.isInitialized

    /**
     * This path caches the loaded profile and sets isLoggedIn, but it does not notify listeners.
     */
    suspend fun getUserProfile(): ProfileEntity {
        if (isProfileSet) {
            return profileEntity
        } else {
            // The id is stored as a Long and narrowed to Int for the repository lookup.
            val profileId = encryptedSharedPreferencesManager.readLongValue("logged_in_profile_id").toInt()
            val profile = profileDatabaseRepository.getProfile(profileId)
            if (profile == null) {
                throw IllegalStateException("Profile entity not initialized while getting logged in profile")
            }

            profileEntity = profile
            isLoggedIn = true
            return profileEntity
        }
    }

    fun setProfile(profileEntity: ProfileEntity) {
        this.profileEntity = profileEntity
        notifyListeners()
    }

    // The MutableList to hold listeners
    private val listeners = mutableListOf<(ProfileEntity) -> Unit>()
    /**
     * Listeners run synchronously, in the order they were added.
     */
    private fun notifyListeners() {
        listeners.forEach { it(profileEntity) }
    }

    // Add a listener to the list
    fun addListener(listener: (ProfileEntity) -> Unit) {
        listeners.add(listener)
    }

    // Remove a listener from the list
    fun removeListener(listener: (ProfileEntity) -> Unit) {
        // Removal matches by equality, so pass the same lambda instance that was added.
        listeners.remove(listener)
    }

    /**
     * In edit mode the cached entity is renamed in place. Otherwise it is replaced by a new entity
     * holding only the name. No listeners are notified here.
     */
    fun addUpdateProfileName(name: String) {
        if (isEditProfile) {
            profileEntity.name = name
        } else {
            profileEntity = ProfileEntity(name = name)
        }
    }

    fun updateProfileEntity(init: ProfileEntity.() -> Unit): ProfileEntity {
        profileEntity.init()
        return profileEntity
    }

    fun getProfiles(query: String): Flow<List<ProfileEntity>> {
        return profileDatabaseRepository.getProfiles(query)
    }

    suspend fun addUpdateProfile() {
        val id = profileDatabaseRepository.addUpdateProfile(profileEntity)
        // Only a positive id is written back. A result of 0 or -1 leaves _id unchanged.
        if (id > 0) profileEntity._id = id
    }

    suspend fun hasProfile(): Boolean {
        return profileDatabaseRepository.getProfilesCount() > 0
    }

    suspend fun removeProfile(profileEntity: ProfileEntity) {
        profileDatabaseRepository.removeProfile(profileEntity)
    }

    suspend fun isLastLoggedInProfileAvailable(): Boolean {
        val profileId = encryptedSharedPreferencesManager.readLongValue("logged_in_profile_id").toInt()
        return profileDatabaseRepository.isLastLoggedInProfileAvailable(profileId)
    }

    suspend fun setLastLoggedInProfile() {
        val profileId = encryptedSharedPreferencesManager.readLongValue("logged_in_profile_id").toInt()
        val profile = profileDatabaseRepository.getProfile(profileId)

        // If no row matches, the previously cached profile is kept, and listeners are still
        // notified.
        profile?.let { profileEntity = profile }

        notifyListeners()
    }

    fun loginProfile() {
        isLoggedIn = true
        // Storing the id here is what lets getUserProfile and isLastLoggedInProfileAvailable
        // reload this profile later.
        encryptedSharedPreferencesManager.writeLongValue("logged_in_profile_id", profileEntity._id)
        val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
        val date = Date()
        encryptedSharedPreferencesManager.writeStringValue("logged_in_time", formatter.format(date))
    }

    suspend fun isNameTaken(name: String): Boolean {
        // When editing, keeping the profile's own current name in any letter case does not count
        // as taken.
        if (isEditProfile) {
            val profileName = profileDatabaseRepository.getProfileName(profileEntity._id.toInt())
            if (name.equals(profileName, ignoreCase = true)) {
                return false
            }
        }
        return profileDatabaseRepository.isNameTaken(name)
    }
}
