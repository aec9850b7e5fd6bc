/*
 * Holds one person entry from the today's visitors response, built by Moshi from JSON. Each
 * property is bound to one JSON key through @Json. If a key is missing, the constructor default is
 * used: null for single values and an empty list for contacts, relations and parentRelations.
 * Properties typed Any? take Moshi's generic form of the JSON value, such as a Map, List, String,
 * Double, Boolean or null. Nested objects such as Address, Credentials and Settings are decoded by
 * their own adapters.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator creates this class's adapter at build time,
 * so no reflection is needed. The key "$type" has its dollar sign escaped because a bare $ in a
 * Kotlin string starts a template, and the backticked property name allows that character. The
 * list properties are non-null, so an explicit JSON null for one of them makes the generated
 * adapter throw instead of using the empty default.
 */
@JsonClass(generateAdapter = true)
data class TodaysVisitorsResponsePerson(
    @Json(name = "\$type") val `$type`: String? = null,
    @Json(name="activationId") val activationId: Any? = null,
    @Json(name="address") val address: Address? = null,
    @Json(name="bankAccount") val bankAccount: String? = null,
    @Json(name="birthDate") val birthDate: Any? = null,
    @Json(name="cellPhone") val cellPhone: String? = null,
    @Json(name="code") val code: String? = null,
    @Json(name="comments") val comments: String? = null,
    @Json(name="credential") val credential: Credentials? = null,
    @Json(name="email") val email: String? = null,
    @Json(name="gender") val gender: Int? = null,
    @Json(name="id") val id: String? = null,
    @Json(name="isBlocked") val isBlocked: Boolean? = null,
    @Json(name="language") val language: String? = null,
    @Json(name="name") val name: TodaysVisitorsResponseName? = null,
    @Json(name="nationalNumber") val nationalNumber: String? = null,
    @Json(name="phone") val phone: String? = null,
    @Json(name="picture") val picture: Any? = null,
    @Json(name="resetPasswordId") val resetPasswordId: Any? = null,
    @Json(name="settings") val settings: Settings? = null,
    @Json(name="contacts") val contacts: List<Any?> = mutableListOf(),
    @Json(name="type") val type: Int? = null,
    @Json(name="parent") val parent: Boolean? = null,
    @Json(name="disabled") val disabled: Boolean? = null,
    @Json(name="headOfFamily") val headOfFamily: Boolean? = null,
    @Json(name="relations" ) val relations: List<Any?> = mutableListOf(),
    @Json(name="info1") val info1: String? = null,
    @Json(name="info2") val info2: String? = null,
    @Json(name="info3") val info3: String? = null,
    @Json(name="info4") val info4: String? = null,
    @Json(name="info5") val info5: String? = null,
    @Json(name="externalMasterID") val externalMasterID: String? = null,
    @Json(name="parentRelations") val parentRelations: List<Any?> = mutableListOf(),
    @Json(name="invoiceAddressId") val invoiceAddressId: String? = null,
    @Json(name="pictureUrl") val pictureUrl: String? = null,
    @Json(name="status") val status: Any? = null,
    @Json(name="title") val title: Title? = null,
    @Json(name="iban") val iban: String? = null,
    @Json(name="bic") val bic: Bic? = null,
    @Json(name="allowEdit") val allowEdit: Boolean? = null,
    @Json(name="isWebBlocked") val isWebBlocked: Boolean? = null,
    @Json(name="group") val group: Group? = null,
    @Json(name="doctor") val doctor: Any? = null,
    @Json(name="website") val website: String? = null,
    @Json(name="clubInfo") val clubInfo: Any? = null,
    @Json(name="email2") val email2: String? = null,
    @Json(name="phone2") val phone2: String? = null,
    @Json(name="passwordIsChangedByUserOnWeb") val passwordIsChangedByUserOnWeb: Boolean? = null,
    @Json(name="externCustomerNumber") val externCustomerNumber: String? = null,
    @Json(name="lastPasswordUpdate") val lastPasswordUpdate: Any? = null,
    @Json(name="totalLlvCredits") val totalLlvCredits: Int? = null
)
