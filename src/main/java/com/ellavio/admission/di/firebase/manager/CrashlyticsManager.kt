/*
 * Forwards custom keys and screen-name breadcrumbs to the FirebaseCrashlytics singleton, using
 * each CustomKey's toString() result as the key name.
 */
package com.ellavio.admission.di.firebase.manager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ellavio.admission.di.firebase.enums.CustomKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashlyticsManager @Inject constructor(private val crashlytics: FirebaseCrashlytics) {
    fun setCustomKey(customKey: CustomKey, value: String) {
        crashlytics.setCustomKey(customKey.toString(), value)
    }

    fun logScreenName(screenName: String){
        crashlytics.log(screenName)
    }
}
