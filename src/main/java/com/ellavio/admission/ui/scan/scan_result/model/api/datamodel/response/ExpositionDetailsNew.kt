/*
 * Serializable response models for an exposition and its periods. Every property is nullable with
 * a null default, so an instance can be built from any subset of keys; categoryName only reads
 * expositionName and is not a constructor parameter.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpositionDetailsNew(
    val `$type`: String? = null,
    val expositionId: String? = null,
    val expositionCode: String? = null,
    val expositionName: String? = null,
    val periods: List<Period>? = null,
    val prices: List<String>? = null
) : Serializable {

    /** The exhibition's name, as the membership screen calls it. */
    val categoryName: String? get() = expositionName

    @JsonClass(generateAdapter = true)
    data class Period(
        val `$type`: String? = null,
        val from: String? = null,
        val until: String? = null,
        val occupancy: String? = null
    ) : Serializable
}
