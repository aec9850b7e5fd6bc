/*
 * Login credentials of username, password and email, all defaulting to null; username and password
 * can be reassigned, email cannot.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonClass
import unnamed.FieldAlias

@JsonClass(generateAdapter = true)
data class CredentialsNew(
    @FieldAlias(name = "username") var username: String? = null,
    @FieldAlias(name = "password") var password: String? = null,
    @FieldAlias(name = "email") val email: String? = null
)
