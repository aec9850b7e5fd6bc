/*
 * Request body that lists application names under the ApplicationNames JSON key, with a setter
 * that can be chained.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigSearchCriteriaNew(
        @Json(name = "ApplicationNames")
        var applicationNames: List<String>? = null
)

{
    /**
     * Replaces the list and returns the same instance, so calls can be chained.
     */
    fun setIncludes(include: List<String>): AppConfigSearchCriteriaNew {
        applicationNames = include
        return this
    }
}
