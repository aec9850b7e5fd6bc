/*
 * Shared names for the profile table and the database file.
 */
package com.ellavio.admission.di.room.utils

object RoomDatabaseKeys {

    const val PROFILE_TABLE = "profile_table"

    const val PROFILE_DATABASE = "profile_database"

}
