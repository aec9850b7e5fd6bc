/*
 * Login request body: a credentials object holding email and password, each nullable with a null
 * default, serialized through Moshi.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoLoginRequestNew(
    var credentials: CredentialsNew? = null

) {
    @JsonClass(generateAdapter = true)
    data class CredentialsNew(
        @Json(name = "email")
        var email: String? = null,
        @Json(name = "password")
        var password: String? = null
    )
}
