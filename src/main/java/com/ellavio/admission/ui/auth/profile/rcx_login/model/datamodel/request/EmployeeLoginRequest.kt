/*
 * Login request body pairing a service context with CredentialsNew; both default to null when
 * absent.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonClass
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import unnamed.FieldAlias

@JsonClass(generateAdapter = true)
data class EmployeeLoginRequest(
    @FieldAlias(name = "context") val context : ServiceContextRequest? = null ,
    @FieldAlias(name = "credentials") val credentials : CredentialsNew? = null
)
