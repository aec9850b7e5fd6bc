/*
 * Room queries for profile rows: single-row writes and lookups, whole-table observation and
 * counting, and name checks; both list queries sort by name.
 */
package com.ellavio.admission.di.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.ellavio.admission.di.room.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {

    @Upsert
    suspend fun upsertProfile(profile: ProfileEntity): Long

    @Delete
    suspend fun deleteProfile(profile: ProfileEntity)

    @Query("SELECT * FROM profile_table WHERE id = :id")
    suspend fun getProfileById(id: Long): ProfileEntity?

    @Query("SELECT * FROM profile_table ORDER BY name ASC")
    fun getProfiles(): Flow<List<ProfileEntity>>

    /**
     * Matches names that contain the query anywhere, so "ann" finds "Joanna"; the two overloads
     * let callers pick search or full listing.
     */
    @Query("SELECT * FROM profile_table WHERE name LIKE '%' || :query || '%' ORDER BY name ASC")
    fun getProfiles(query: String): Flow<List<ProfileEntity>>

    @Query("SELECT COUNT(*) FROM profile_table")
    suspend fun getProfilesCount(): Int

    /**
     * Compares lowercased names, so "Anna" counts as taken when "anna" already exists.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM profile_table WHERE LOWER(name) = LOWER(:query))")
    suspend fun isNameTaken(query: String): Boolean

    @Query("SELECT name FROM profile_table WHERE id = :id")
    suspend fun getProfileNameById(id: Int): String
}
