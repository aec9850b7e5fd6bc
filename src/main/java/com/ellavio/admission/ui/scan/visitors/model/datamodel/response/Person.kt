/*
 * Person record joining a Name, picture, id, address and pictureUrl; every field is nullable and
 * defaults to null, and pic uses the JSON key picture.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Person(
    @FieldAlias(name = "name") val name: Name? = null,
    @FieldAlias(name = "picture") val pic: Picture? = null,
    @FieldAlias(name = "id") val id: String? = null,
    @FieldAlias(name = "address") val address: Address? = null,
    @FieldAlias(name = "pictureUrl") val pictureUrl: String? = null
)
