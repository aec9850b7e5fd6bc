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

/**
 * Version 7 adds the Enviso expiry flag; existing profiles start as not expired.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE profile_table ADD COLUMN isEnvisoExpired INTEGER NOT NULL DEFAULT 0")
    }
}
