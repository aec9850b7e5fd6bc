/*
 * Nested Moshi model for a museum pass lookup: result wraps museumPass, which carries holder
 * details, an allowed flag with a reason, and a picture. Every property is nullable but has a
 * non-null default, so an absent key yields an empty object, an empty string or false.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMuseumPassResponse(
    @Json(name = "result")
    val result: Result? = Result()
) {
    /**
     * The adapter for Result shows that an explicit null museumPass stays null; only a missing key
     * gets MuseumPass().
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "museumPass")
        val museumPass: MuseumPass? = MuseumPass()
    ) {
        /**
         * allowed defaults to false, so a pass without that key reads as not allowed.
         */
        @JsonClass(generateAdapter = true)
        data class MuseumPass(
            @Json(name = "allowed")
            val allowed: Boolean? = false,
            @Json(name = "cardNumber")
            val cardNumber: String? = "",
            @Json(name = "dateOfBirth")
            val dateOfBirth: String? = "",
            @Json(name = "firstName")
            val firstName: String? = "",
            @Json(name = "lastName")
            val lastName: String? = "",
            @Json(name = "passHolderId")
            val passHolderId: String? = "",
            @Json(name = "picture")
            val picture: Picture? = Picture(),
            @Json(name = "reason")
            val reason: String? = "",
            @Json(name = "subscriptionEndDate")
            val subscriptionEndDate: String? = ""
        ) {
            @JsonClass(generateAdapter = true)
            data class Picture(
                @Json(name = "expiresAt")
                val expiresAt: String? = "",
                @Json(name = "url")
                val url: String? = ""
            )
        }
    }
}
