/*
 * Rebases every outgoing request onto a web service URL kept in encrypted preferences, copying
 * that URL's scheme, host, base path and port while keeping the request's own path and query. The
 * stored URL is read on each call, so updating it redirects the next request. No headers are
 * added, and the URL is logged before the request proceeds.
 */
package com.ellavio.admission.networking.api

import android.util.Log

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class RcxUrlInterceptor @Inject constructor(
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val originalUrl = request.url

        val pathSegments = originalUrl.pathSegments.joinToString(separator = "/")
        // The stored value is only used if it parses as a URL; any string the parse rejects leaves
        // the original URL in place.
        val webServiceUrl = encryptedSharedPreferencesManager.readStringValue("rcx_web_service_url") ?: ""

        // Rebase the request path onto the stored web service URL; keep the original URL if that fails
        val finalUrl = try {

            val newBaseUrl = webServiceUrl.toHttpUrl()

            originalUrl.newBuilder()
                .scheme(newBaseUrl.scheme)
                .host(newBaseUrl.host)
                .encodedPath(newBaseUrl.encodedPath)
                .addPathSegments(pathSegments)
                .port(newBaseUrl.port)
                .build()
        } catch (e: Exception) {
            originalUrl
        }
        Log.d("WSDL_URL_RCX_URL",finalUrl.toString(),)

        val newRequest = request.newBuilder()
            .url(finalUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
