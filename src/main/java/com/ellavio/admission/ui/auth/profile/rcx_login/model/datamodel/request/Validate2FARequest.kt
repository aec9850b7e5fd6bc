/*
 * Builds the request body for checking a two-factor code: an optional service context plus a
 * Criteria object. A missing Criteria defaults to an empty Criteria, whose three string fields
 * default to empty strings rather than null.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest


@JsonClass(generateAdapter = true)
data class Validate2FARequest(
    @Json(name = "context")
    val context: ServiceContextRequest? = null,

    @Json(name = "Criteria")
    val criteria: Criteria? = Criteria(),
) {

    @JsonClass(generateAdapter = true)
    data class Criteria(
        @Json(name = "EmployeeID")
        val employeeID: String? = "",

        @Json(name = "UniqueKey")
        val uniqueKey: String? = "",

        @Json(name = "VerificationCode")
        val verificationCode: String? = "",
    )
}
