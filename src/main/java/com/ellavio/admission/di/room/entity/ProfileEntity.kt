/*
 * Holds one stored profile row in profile_table, with connection and reader settings for RCX and
 * Enviso plus flags for which are configured. Room persists the constructor fields, and Parcelize
 * lets the same object travel in a Bundle.
 */
package com.ellavio.admission.di.room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * With autoGenerate, inserting with _id 0 lets Room assign a new key. The NOCASE collation makes
 * queries that compare or order by name ignore case.
 */
@Parcelize
@Entity(tableName = "profile_table")
data class ProfileEntity(
    @PrimaryKey(autoGenerate = true)
    val _id: Long,

    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val name: String,

    // RCX Fields
    val rcxWebShopId: String,

    val rcxWebServiceUrl: String,

    val rcxWebServicePassword: String,

    val rcxWebServiceVersion: String,

    val rcxPublicKey: String,

    val rcxUserId: String,

    val rcxUserName: String,

    val rcxDisplayName: String,

    val rcxPassword: String,

    val rcxReaderId: String,

    val rcxReaderName: String,

    val rcxReaderShortName: String,

    val rcxUniqueKey: String,

    // Enviso Fields
    val envisoEnvironmentId: Int,

    val envisoToken: String,

    val envisoRefreshToken: String,

    val envisoApiKey: String,

    val envisoTenantKey: String,

    val envisoTenantId: String,

    val envisoTenantName: String,

    val envisoEmailId: String,

    val envisoZoneId: String,

    val envisoReaderId: String,

    val envisoReaderName: String,

    // Boolean Flags
    val isRcxConfigured: Boolean,

    val isEnvisoConfigured: Boolean,

    val isEnvisoExpired: Boolean
) : Parcelable {
    /**
     * Declared in the body, so Room skips it, Parcelize does not write it, and equals, hashCode
     * and copy ignore it. It reads false after loading or unparcelling.
     */
    @Ignore
    var isSynced: Boolean = false
}
