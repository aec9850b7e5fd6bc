/*
 * Holds a division record with contact fields, a nested Address and Credentials, and four untyped
 * values; every property is nullable with a null default.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Division(
    @FieldAlias(name = "\$type")
    val `$type`: String? = null,
    @FieldAlias(name = "id")
    val id: String? = null,
    @FieldAlias(name = "name")
    val name: String? = null,
    @FieldAlias(name = "address")
    val address: Address? = null,
    @FieldAlias(name = "phone")
    val phone: String? = null,
    @FieldAlias(name = "fax")
    val fax: String? = null,
    @FieldAlias(name = "email")
    val email: String? = null,
    @FieldAlias(name = "website")
    val website: String? = null,
    @FieldAlias(name = "bankAccount")
    val bankAccount: Any? = null,
    @FieldAlias(name = "comments")
    val comments: Any? = null,
    @FieldAlias(name = "credential")
    val credential: Credentials? = null,
    @FieldAlias(name = "iban")
    val iban: Any? = null,
    @FieldAlias(name = "bic")
    val bic: Any? = null
)
