/*
 * Holds a settings object read from JSON with Moshi: a type marker, an optional mailing-list flag,
 * five lists of untyped items and an untyped child-care value, each mapped to the JSON key of the
 * same name.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

/**
 * Lists default to empty and the other properties to null, so an absent key never leaves a list
 * null; the adapter's bit mask picks which defaults apply.
 */
@kn1(generateAdapter = true)
data class Settings(
    @en1(name = "\$type")
    val `$type`: String? = null,
    @en1(name = "subcategories")
    val subcategories: List<Any> = mutableListOf(),
    @en1(name = "subscribeMailingList")
    val subscribeMailingList: Boolean? = null,
    @en1(name = "priceGroups")
    val priceGroups: List<Any> = mutableListOf(),
    @en1(name = "personLLVInfos")
    val personLLVInfos: List<Any> = mutableListOf(),
    @en1(name = "personLLVTransferHistories")
    val personLLVTransferHistories: List<Any> = mutableListOf(),
    @en1(name = "personLLVCurrentLessonGroups")
    val personLLVCurrentLessonGroups: List<Any> = mutableListOf(),
    @en1(name = "personChildCareInfo")
    val personChildCareInfo: Any? = null
)
