/*
 * Holds a web shop's id, password, URL and version plus a configured flag, each defaulting to
 * empty or false when its JSON key is absent.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class QrDataModel(
    @Json(name = "web_shop_id") val webShopId: String = "",
    @Json(name = "web_shop_password") val webShopPassword: String = "",
    @Json(name = "web_shop_url") val webShopUrl: String = "",
    val webShopVersion : String = "",
    val isConfigured : Boolean = false
)
