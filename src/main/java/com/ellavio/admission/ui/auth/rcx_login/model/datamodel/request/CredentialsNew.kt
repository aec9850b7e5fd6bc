/*
 * Credentials object serialized by Moshi, with three nullable strings that default to null under
 * lowercase JSON keys.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsNew(

    @Json(name = "username")
    var username: String? = null,
    @Json(name = "password")
    var password: String? = null,
    @Json(name = "email")
    var email: String? = null
)
