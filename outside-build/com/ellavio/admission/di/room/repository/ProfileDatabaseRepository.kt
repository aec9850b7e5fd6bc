/*
 * Wraps ProfileDao so that callers get profile lists as a Flow, while every other lookup or change
 * runs as a suspend call that hands back the DAO's result unchanged.
 */
package com.ellavio.admission.di.room.repository

import com.ellavio.admission.di.room.dao.ProfileDao
import com.ellavio.admission.di.room.entity.ProfileEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * The injector shares one instance of this repository, so every caller goes through the same DAO.
 */
@Singleton
class ProfileDatabaseRepository @Inject constructor(private val profileDao: ProfileDao) {

    // An empty query returns all profiles
    fun getProfiles(query: String): Flow<List<ProfileEntity>> {
        // Only a zero-length query takes the unfiltered overload; a query of only spaces is not
        // empty and goes to the filtered one.
        return if (query.isEmpty()) {
            profileDao.getProfiles()
        } else {
            profileDao.getProfiles(query)
        }

    }

    suspend fun getProfilesCount(): Int {
        return profileDao.getProfilesCount()
    }

    suspend fun addUpdateProfile(profileEntity: ProfileEntity): Long {
        return profileDao.upsertProfile(profileEntity)

    }

    suspend fun removeProfile(profileEntity: ProfileEntity) {
        profileDao.deleteProfile(profileEntity)
    }

    suspend fun isLastLoggedInProfileAvailable(id: Int): Boolean {
        return profileDao.isLastLoggedInProfileAvailable(id)
    }

    suspend fun getProfile(id: Int): ProfileEntity {
        return profileDao.getProfileById(id)
    }

    /**
     * The name is passed exactly as given, with no trimming or case change here.
     */
    suspend fun isNameTaken(name: String): Boolean {
        return profileDao.isNameTaken(name)
    }

    suspend fun getProfileName(id: Int): String {
        return profileDao.getProfileNameById(id)
    }
}
