/*
 * Holds six nullable string fields read from JSON keys such as custom:tenantid. Each falls back to
 * an empty string when its key is missing, as TokenResponseJsonAdapter arranges.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonClass
import unnamed.FieldAlias

@JsonClass(generateAdapter = true)
data class TokenResponse(
    @FieldAlias(name = "custom:language")
    val customLanguage: String? = "",
    @FieldAlias(name = "custom:tenantid")
    val customTenantid: String? = "",
    @FieldAlias(name = "custom:tenanttype")
    val customTenanttype: String? = "",
    @FieldAlias(name = "custom:userid")
    val customUserid: String? = "",
    @FieldAlias(name = "email")
    val email: String? = "",
    @FieldAlias(name = "name")
    val name: String? = ""
)
