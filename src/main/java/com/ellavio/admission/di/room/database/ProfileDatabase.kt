/*
 * Declares the Room database for ProfileEntity rows at schema version 7 and exposes the DAO, whose
 * code Room generates. It also republishes the 5→6 and 6→7 migrations from the migrations package
 * under companion names.
 */
package com.ellavio.admission.di.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.ellavio.admission.di.room.dao.ProfileDao
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.migrations.MIGRATION_5_6 as ProfileMigration5To6
import com.ellavio.admission.di.room.migrations.MIGRATION_6_7 as ProfileMigration6To7

@Database(entities = [ProfileEntity::class], version = 7, exportSchema = false)
abstract class ProfileDatabase : RoomDatabase() {

    abstract fun profileDao(): ProfileDao

    companion object {
        @JvmField
        val MIGRATION_5_6: Migration = ProfileMigration5To6

        @JvmField
        val MIGRATION_6_7: Migration = ProfileMigration6To7
    }
}
