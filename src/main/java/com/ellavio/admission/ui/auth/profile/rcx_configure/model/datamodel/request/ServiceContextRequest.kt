/*
 * Parcelable request context carrying shop id, language and password strings. Each is nullable but
 * must be passed to the constructor, and each is sent under its @Json name.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceContextRequest(

        @Json(name = "shopId")
        val shopId: String?,

        @Json(name = "language")
        val language: String?,

        @Json(name = "Password")
        val password: String?
) : Parcelable
