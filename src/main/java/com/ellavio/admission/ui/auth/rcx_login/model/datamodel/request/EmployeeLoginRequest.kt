/*
 * Request body taken by loginEmployee, pairing a ServiceContextRequest with CredentialsNew; both
 * are nullable, default to null, and are keyed context and credentials.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest

@JsonClass(generateAdapter = true)
data class EmployeeLoginRequest(
    @Json(name = "context")
    var context: ServiceContextRequest? = null,
    @Json(name = "credentials")
    var credentials: CredentialsNew? = null
)
