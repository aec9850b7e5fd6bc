/*
 * Wraps the application configuration list. parse bypasses the Moshi adapter: it reads JSON with
 * Gson by field name and returns the object typed as Any.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response

import com.google.gson.Gson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadAppConfigResultNew(
    @Json(name = "applicationConfigurations") var applicationConfigurations: List<AppConfigsNew>? = null
) {
    companion object {
        fun parse(json: String): Any =
            Gson().fromJson(json, LoadAppConfigResultNew::class.java)
    }
}
