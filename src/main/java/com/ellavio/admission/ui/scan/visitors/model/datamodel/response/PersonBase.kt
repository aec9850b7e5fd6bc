/*
 * Record with a $type tag, id, name, address and an untyped birthDate, all nullable, plus a
 * derived full name.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonBase(
    @FieldAlias(name = "\$type") val `$type`: String? = null,
    @FieldAlias(name = "id") val id: String? = null,
    @FieldAlias(name = "name") val name: TodaysVisitorsResponseName? = null,
    @FieldAlias(name = "address") val address: Address? = null,
    @FieldAlias(name = "birthDate") val birthDate: Any? = null
) {
    /**
     * Joins first and last with a space and trims the result, so a blank last gives just the
     * first; a null name gives "".
     */
    val wholeName: String get() {
        return (name?.let { "${it.first} ${it.last}" } ?: "").trim()
    }
}
