/*
 * Name record keyed first and last; firstName is non-null and defaults to an empty string.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Name(
    @FieldAlias(name = "first") val firstName: String = "",
    @FieldAlias(name = "last") val lastName: String? = null
)
