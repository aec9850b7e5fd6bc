/*
 * Holds three navigation arguments (a profile id and two flags) and converts them to and from a
 * Bundle or a SavedStateHandle under the same three string keys. Either reader falls back to the
 * constructor defaults for any missing key, so an empty source yields NavGraphRcxArgs(-1, false,
 * false). The SavedStateHandle reader throws if a key is present but holds null, while the Bundle
 * reader takes stored primitives as they are. Keeping the keys identical across all four methods
 * is what lets a value written by one side be read back by the other.
 */
package com.ellavio.admission

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavGraphRcxArgs(
    val profileId: Long = -1L,
    val isEdit: Boolean = false,
    val isFromLogin: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("profile_id", this.profileId)
        result.putBoolean("is_edit", this.isEdit)
        result.putBoolean("is_from_login", this.isFromLogin)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Values are stored under the same keys that fromSavedStateHandle checks, so a round trip
        // restores an equal instance.
        result["profile_id"] = this.profileId
        result["is_edit"] = this.isEdit
        result["is_from_login"] = this.isFromLogin
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavGraphRcxArgs {
            // Assigns this class's loader to the bundle before any value is read, so unparcelling
            // uses it.
            bundle.classLoader = NavGraphRcxArgs::class.java.classLoader
            val __profile_id: Long
            // The presence check matters because getLong returns 0 for a missing key, which would
            // replace the intended default of -1 with 0.
            if (bundle.containsKey("profile_id")) {
                __profile_id = bundle.getLong("profile_id")
            } else {
                __profile_id = -1L
            }
            val __is_edit: Boolean
            if (bundle.containsKey("is_edit")) {
                __is_edit = bundle.getBoolean("is_edit")
            } else {
                __is_edit = false
            }
            val __is_from_login: Boolean
            if (bundle.containsKey("is_from_login")) {
                __is_from_login = bundle.getBoolean("is_from_login")
            } else {
                __is_from_login = false
            }
            return NavGraphRcxArgs(__profile_id, __is_edit, __is_from_login)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavGraphRcxArgs {
            val __profile_id : Long?
            if (savedStateHandle.contains("profile_id")) {
                __profile_id = savedStateHandle["profile_id"]
                // A key that exists with a null value is rejected rather than defaulted, because
                // these arguments are primitive and cannot hold null.
                if (__profile_id == null) {
                    throw IllegalArgumentException("Argument \"profile_id\" of type long does not support null values")
                }
            } else {
                __profile_id = -1L
            }
            val __is_edit : Boolean?
            if (savedStateHandle.contains("is_edit")) {
                __is_edit = savedStateHandle["is_edit"]
                if (__is_edit == null) {
                    throw IllegalArgumentException("Argument \"is_edit\" of type boolean does not support null values")
                }
            } else {
                __is_edit = false
            }
            val __is_from_login : Boolean?
            if (savedStateHandle.contains("is_from_login")) {
                __is_from_login = savedStateHandle["is_from_login"]
                if (__is_from_login == null) {
                    throw IllegalArgumentException("Argument \"is_from_login\" of type boolean does not support null values")
                }
            } else {
                __is_from_login = false
            }
            return NavGraphRcxArgs(__profile_id, __is_edit, __is_from_login)
        }
    }
}
