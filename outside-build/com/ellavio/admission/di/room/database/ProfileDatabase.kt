package com.ellavio.admission.di.room.database

import androidx.room.c
import unnamed.DatabaseMigration
import unnamed.ProfileDao

abstract class ProfileDatabase : c() {

    abstract fun profileDao(): ProfileDao

    companion object {
        @JvmField
        val MIGRATION_5_6 = DatabaseMigration(
            5,
            6,
            0
        )

        /**
         * Starts at version 6, where the previous step ends, so the two steps chain.
         */
        @JvmField
        val MIGRATION_6_7 = DatabaseMigration(
            6,
            7,
            1
        )
    }
}
