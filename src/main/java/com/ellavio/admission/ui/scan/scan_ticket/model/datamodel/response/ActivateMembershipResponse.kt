/*
 * Holds the parsed membership activation reply: a type tag and a nested Result with validity,
 * message and broken rule name, all nullable and null by default. cardNumber is excluded from
 * JSON, so it stays null until code assigns it.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json as FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateMembershipResponse(
    @FieldAlias(name = "$\type")
    val `$type`: String? = null,
    @FieldAlias(name = "result")
    val result: Result? = null,
    @FieldAlias(ignore = true)
    var cardNumber: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class Result(

        @FieldAlias(name = "$\type")
        val `$type`: String? = null,
        @FieldAlias(name = "isValid")
        val isValid: Boolean? = null,
        @FieldAlias(name = "message")
        val message: String? = null,
        @FieldAlias(name = "brokenRuleName")
        val brokenRuleName: String? = null
    )
}
