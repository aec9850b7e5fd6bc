/*
 * Request body pairing a service context with 2FA criteria; criteria defaults to a fresh Criteria
 * instead of null.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonClass
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import unnamed.FieldAlias

@JsonClass(generateAdapter = true)
data class Configure2FARequest(
    @FieldAlias(name = "context") val context : ServiceContextRequest? = null ,
    @FieldAlias(name = "Criteria") val criteria: Criteria? = Criteria()
) {
    /**
     * Both strings default to empty, so a missing key differs from an explicit null.
     */
    @JsonClass(generateAdapter = true)
    data class Criteria(@FieldAlias(name = "DisplayName") val displayName : String? = "",
                        @FieldAlias(name = "Issuer") val issuer : String? = "")
}
