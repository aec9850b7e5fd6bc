/*
 * Rewrites every request passing through this OkHttp interceptor so it targets the Enviso
 * environment stored in encrypted preferences, using production's id when none is stored.
 */
package com.ellavio.admission.networking.api

import android.util.Log
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class EnvisoLoginUrlInterceptor @Inject constructor(private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager) :
    Interceptor {

    // Replaces the request's base URL with the one of the selected Enviso environment, keeping the path
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Joined before rewriting so the original path can be appended after the new base path;
        // for example, segments [v1, login] become "v1/login".
        val urlPath = request.url.pathSegments.joinToString("/")
        val baseUrlValue = EnvisoEnvironmentValues.getUrlFromId(
            encryptedSharedPreferencesManager.readIntValue(
                "enviso_environment_id",
                EnvisoEnvironmentValues.PRODUCTION.id
            )
        )
        val url = try {
            val newUrl = baseUrlValue.toHttpUrlOrNull()
            var buildUrl = request.url
            // A stored URL that does not parse leaves the request URL unchanged.
            if (newUrl != null) {
                // The original URL's query parameters stay, while the scheme, host and base path
                // come from the environment.
                buildUrl = buildUrl.newBuilder().scheme(newUrl.scheme).host(newUrl.host)
                    .encodedPath(newUrl.encodedPath).addPathSegments(urlPath).build()
            }
            buildUrl
        } catch (e: Exception) {
            // If building the new URL throws, the original URL is used.
            request.url
        }
        Log.d(
            "ENVISO_BASE_URL", "$url"
        )
        request = request.newBuilder().url(url).build()
        return chain.proceed(request)
    }
}
