/*
 * Holds HTTP header names plus a bearer prefix whose trailing space precedes the token.
 */
package com.ellavio.admission.networking.utils

object NetworkingConstants {
    const val API_KEY: String = "x-api-key"
    const val TENANT_KEY: String = "x-tenantsecretkey"
    const val AUTHORIZATION_HEADER_NAME: String = "Authorization"
    const val AUTHORIZATION_HEADER_VALUE: String = "Bearer "
}
