/*
 * Packs a url string and a titleRes integer into navigation arguments and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both pairs of methods use the same keys, "url" and
 * "titleRes", so a value written by toBundle or toSavedStateHandle reads back through the matching
 * from method. Each reader throws IllegalArgumentException when a key is absent or when url holds
 * null.
 */
package com.ellavio.admission.ui.scan.browser.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BrowserFragmentArgs(
        val url: String,
        val titleRes: Int
) : NavArgs {
    /**
     * Writes both fields under the keys that fromBundle expects, and toSavedStateHandle does the
     * same for fromSavedStateHandle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("titleRes", this.titleRes)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("titleRes", this.titleRes)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowserFragmentArgs {
            // The bundle gets this class's loader before any key is read from it.
            bundle.classLoader = BrowserFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __titleRes : Int
            // A present key is read with getInt, so no null check follows, and a stored value of
            // another type reads as 0, as Bundle.getInt does.
            if (bundle.containsKey("titleRes")) {
                __titleRes = bundle.getInt("titleRes")
            } else {
                throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
            }
            return BrowserFragmentArgs(__url, __titleRes)
        }

        /**
         * Runs the same checks as fromBundle, except that titleRes is read as a nullable Int, so a
         * stored null also throws.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowserFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __titleRes : Int?
            if (savedStateHandle.contains("titleRes")) {
                __titleRes = savedStateHandle["titleRes"]
                if (__titleRes == null) {
                    throw IllegalArgumentException("Argument \"titleRes\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
            }
            return BrowserFragmentArgs(__url, __titleRes)
        }
    }
}
