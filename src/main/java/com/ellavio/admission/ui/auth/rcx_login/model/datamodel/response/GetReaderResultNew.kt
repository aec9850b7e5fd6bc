/*
 * A Parcelable model holding an optional "$type" string and a reader list, where a missing list
 * defaults to empty.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GetReaderResultNew(
    @Json(name = "\$type") var `$type`: String? = null,
    @Json(name = "readers") var readers: List<ReaderNew>? = listOf()
) : Parcelable
