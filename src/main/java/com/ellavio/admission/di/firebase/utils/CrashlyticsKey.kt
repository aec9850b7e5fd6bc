/*
 * Enumerates four fixed key names for Crashlytics custom values.
 */
package com.ellavio.admission.di.firebase.utils

enum class CrashlyticsKey {
    SITE_CODE, BUILD_NUMBER, ENV, USER
}
