/*
 * Remembers, across process recreation via SavedStateHandle, whether the apps list should still be
 * shown; it stays true until appsShown stores false.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.ellavio.admission.base.viewmodel.BaseViewModel
import javax.inject.Inject

class Configure2FAViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    fun isShowApps(): Boolean {
        // Comparing with != false makes an unset key (null) count as true.
        return savedStateHandle.get<Boolean>(KEY_SHOW_APPS) != false
    }

    fun appsShown() {
        savedStateHandle.set(KEY_SHOW_APPS, false)
    }

    companion object {
        private const val KEY_SHOW_APPS = "key_show_apps"
    }
}
