/*
 * Dagger module that builds a CardReadingLibManager from the Activity, tracing manager, dialog
 * manager and encrypted preferences already present in the graph.
 */
package com.ellavio.admission.di.cardreading_lib.module

import android.app.Activity
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.dialogs.AppDialogManager
import dagger.Module
import dagger.Provides

@Module
object CardReadingLibModule {
    /**
     * With no scope annotation on this method, Dagger runs it on each request, so every injection
     * site receives its own new manager.
     */
    @Provides
    fun provideCardReadingLib(
        activity: Activity,
        appTracingManager: AppTracingManager,
        appDialogManager: AppDialogManager,
        encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
    ) =
        CardReadingLibManager(
            activity,
            appTracingManager,
            appDialogManager,
            encryptedSharedPreferencesManager
        )
}
