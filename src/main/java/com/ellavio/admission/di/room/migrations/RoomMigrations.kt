package com.ellavio.admission.di.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing rows get an empty rcxUniqueKey, since NOT NULL requires a default.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Add the new column to existing table
        db.execSQL("ALTER TABLE profile_table ADD COLUMN rcxUniqueKey TEXT NOT NULL DEFAULT ''")
    }
}
