/*
 * Points each request passing through this interceptor at the environment base URL stored in
 * encrypted preferences, and adds the stored API key, tenant key and bearer token as headers.
 * Preferences are read on every call, so a changed environment id or credential applies to the
 * next request.
 */
package com.ellavio.admission.networking.api

import android.util.Log

import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class EnvisoUrlInterceptor @Inject constructor(
    private val prefs: EncryptedSharedPreferencesManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val originalUrl = request.url

        // The request's own path is kept, so a base path "/api/" and request path "/v1/items"
        // become "/api/v1/items".
        val pathSegments = originalUrl.pathSegments.joinToString(separator = "/")

        // Falls back to the production id when no environment id is stored.
        val baseUrl = EnvisoEnvironmentValues.getUrlFromId(
            prefs.readIntValue(
                "enviso_environment_id",
                EnvisoEnvironmentValues.PRODUCTION.id
            )
        )

        // Rebase the request path onto the configured environment URL; keep the original URL if that fails
        val finalUrl = try {

            val newBaseUrl = baseUrl.toHttpUrl()

            originalUrl.newBuilder()
                .scheme(newBaseUrl.scheme)
                .host(newBaseUrl.host)
                .encodedPath(newBaseUrl.encodedPath)
                .addPathSegments(pathSegments)
                .build()
        } catch (e: Exception) {

            // Any failure, such as an unparsable stored base URL, leaves the request on its
            // original URL.
            originalUrl
        }

        Log.d("ENVISO_BASE_URL", finalUrl.toString())

        // Missing values become empty strings, so all three headers are still sent, and
        // Authorization becomes "Bearer " alone.
        val apiKey = prefs.readStringValue("enviso_api_key") ?: ""

        val tenantKey = prefs.readStringValue("enviso_tenant_key") ?: ""

        val bearerToken = prefs.readStringValue("enviso_token") ?: ""

        // header() replaces any existing value with the same name instead of adding a second one.
        val newRequest = request.newBuilder()
            .header("x-api-key", apiKey)
            .header("x-tenantsecretkey", tenantKey)
            .header("Authorization", "Bearer $bearerToken")
            .url(finalUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
