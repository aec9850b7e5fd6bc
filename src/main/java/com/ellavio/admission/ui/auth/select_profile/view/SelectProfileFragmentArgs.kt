/*
 * Carries the selected profile id as a Long, converting it to and from a Bundle or a
 * SavedStateHandle under the key "selectedProfileId". The writers and readers must use the same
 * key string, or a read silently falls back to the default. Both readers return -1 when the key is
 * absent, so -1 is what callers see whenever no id was written.
 */
package com.ellavio.admission.ui.auth.select_profile.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectProfileFragmentArgs(
    val selectedProfileId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("selectedProfileId", this.selectedProfileId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedProfileId", this.selectedProfileId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectProfileFragmentArgs {
            bundle.classLoader = SelectProfileFragmentArgs::class.java.classLoader
            val __selectedProfileId : Long
            // Bundle.getLong would return 0 for a missing key, so containsKey is checked first to
            // give the -1 default instead.
            if (bundle.containsKey("selectedProfileId")) {
                __selectedProfileId = bundle.getLong("selectedProfileId")
            } else {
                __selectedProfileId = -1L
            }
            return SelectProfileFragmentArgs(__selectedProfileId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectProfileFragmentArgs {
            val __selectedProfileId : Long?
            if (savedStateHandle.contains("selectedProfileId")) {
                __selectedProfileId = savedStateHandle["selectedProfileId"]
                // A key that is present but holds null is rejected with an exception, whereas a
                // missing key quietly yields -1.
                if (__selectedProfileId == null) {
                    throw IllegalArgumentException("Argument \"selectedProfileId\" of type long does not support null values")
                }
            } else {
                __selectedProfileId = -1L
            }
            return SelectProfileFragmentArgs(__selectedProfileId)
        }
    }
}
