/*
 * Holds a Moshi-parsed response with a result, a succes flag and a message, and can reset itself
 * in place to a fixed success or failure.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWsdlVersionResponse(
    @Json(name = "result") var result: GetWsdlVersionResult? = null,
    @Json(name = "succes") var succes: Boolean? = null,
    @Json(name = "message") var message: String? = null
) {
    /**
     * Overwrites every field, discarding any parsed values.
     */
    fun initWithSuccess() {
        result = GetWsdlVersionResult()
        result!!.serviceVersion = "6.3.0.0"
        succes = true
        message = null
    }

    /**
     * Result becomes null here, so readers must null-check it.
     */
    fun initWithFail() {
        result = null
        succes = false
        message = "ERROR"
    }

}
