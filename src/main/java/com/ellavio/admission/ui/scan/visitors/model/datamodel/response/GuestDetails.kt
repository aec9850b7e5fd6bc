/*
 * Moshi-mapped guest record holding a name, first name, address parts, country, email, newsletter
 * flag and zip code, along with an optional `$type`. Each property is nullable and defaults to
 * null, so partial JSON still builds an instance.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * number is typed Any? rather than String, so it accepts whatever JSON value type arrives for that
 * key.
 */
data class GuestDetails(
        @Json(name = "\$type")
        val `$type`: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "firstName")
        val firstName: String? = null,
        @Json(name = "street1")
        val street1: String? = null,
        @Json(name = "street2")
        val street2: String? = null,
        @Json(name = "number")
        val number: Any? = null,
        @Json(name = "box")
        val box: String? = null,
        @Json(name = "home")
        val home: String? = null,
        @Json(name = "country")
        val country: String? = null,
        @Json(name = "email")
        val email: String? = null,
        @Json(name = "newsletter")
        val newsletter: Boolean? = null,
        @Json(name = "zipCode")
        val zipCode: String? = null
        )
