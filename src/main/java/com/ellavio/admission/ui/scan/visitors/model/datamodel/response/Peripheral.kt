/*
 * Peripheral record with four nullable strings keyed id, code, description and $type, each
 * defaulting to null.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Peripheral(
    @FieldAlias(name = "id") val id: String? = null,
    @FieldAlias(name = "code") val code: String? = null,
    @FieldAlias(name = "description") val description: String? = null,
    @FieldAlias(name = "\$type") val `$type`: String? = null
)
