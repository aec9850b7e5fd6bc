/*
 * Carries one Boolean navigation argument, isLogin, and converts it to and from a Bundle or
 * SavedStateHandle under the same key. Both readers fall back to false when the key is absent, and
 * the SavedStateHandle reader also rejects a stored null.
 */
package com.ellavio.admission.ui.auth.login_success.view

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginSuccessFragmentArgs(
    val isLogin: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Writes under the same "isLogin" key that fromBundle reads, so a round trip keeps the
        // value.
        result.putBoolean("isLogin", this.isLogin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isLogin", this.isLogin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginSuccessFragmentArgs {
            bundle.classLoader = LoginSuccessFragmentArgs::class.java.classLoader
            val __isLogin : Boolean
            if (bundle.containsKey("isLogin")) {
                __isLogin = bundle.getBoolean("isLogin")
            } else {
                __isLogin = false
            }
            return LoginSuccessFragmentArgs(__isLogin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoginSuccessFragmentArgs {
            val __isLogin : Boolean?
            if (savedStateHandle.contains("isLogin")) {
                __isLogin = savedStateHandle["isLogin"]
                // A key that is present but mapped to null is an error, unlike a missing key,
                // which yields false.
                if (__isLogin == null) {
                    throw IllegalArgumentException(
                        "Argument \"isLogin\" of type boolean does not support null values")
                }
            } else {
                __isLogin = false
            }
            return LoginSuccessFragmentArgs(__isLogin)
        }
    }
}
