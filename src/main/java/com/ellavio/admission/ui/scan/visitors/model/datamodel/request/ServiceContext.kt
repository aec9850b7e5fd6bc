/*
 * Carries shop, language, session and credential values sent with a request. Every property is a
 * nullable String. shopId, language and password are the only ones without a default, so they must
 * be passed to the constructor.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceContext(
    @FieldAlias(name = "shopId") val shopId: String?,
    @FieldAlias(name = "divisionId") val divisionId: String? = null,
    @FieldAlias(name = "language") val language: String?,
    @FieldAlias(name = "sessionId") val sessionId: String? = null,
    @FieldAlias(name = "origin") val origin: String? = null,
    @FieldAlias(name = "Password") val password: String?,
    @FieldAlias(name = "AccessToken") val accessToken: String? = null,
)
