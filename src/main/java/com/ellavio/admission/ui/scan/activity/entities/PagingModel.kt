/*
 * Holds a paging shape made of a page index, a page size and an optional sort with a direction and
 * a property name. Its generated Moshi adapters read and write it under the capitalized JSON
 * names.
 */
package com.ellavio.admission.ui.scan.activity.entities

import com.squareup.moshi.JsonClass
import unnamed.FieldAlias

@JsonClass(generateAdapter = true)
data class PagingModel(
    @FieldAlias(name = "PageIndex")
    val pageIndex: Int = 0,
    @FieldAlias(name = "PageSize")
    val pageSize: Int = 0,
    @FieldAlias(name = "Sorting")
    var sorting: Sorting? = null
) {
    @JsonClass(generateAdapter = true)
    data class Sorting(
        @FieldAlias(name = "IsAscending")
        var IsAscending: Boolean = false,
        @FieldAlias(name = "PropertyName")
        var PropertyName: String = ""
    )
}
