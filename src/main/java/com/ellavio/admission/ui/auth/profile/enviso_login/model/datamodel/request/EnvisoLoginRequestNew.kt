/*
 * Moshi request body shaped as {"credentials":{"email","password"}}, with every field defaulting
 * to null so a partial object can be built or parsed.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class EnvisoLoginRequestNew(
        val credentials: CredentialsNew? = null
) {
    @JsonClass(
            generateAdapter = true
    )
    data class CredentialsNew(
            @Json(name = "email")
            val email: String? = null,
            @Json(name = "password")
            val password: String? = null
    )
}
