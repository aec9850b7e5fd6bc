/*
 * Holds an optional NameNew and id, both defaulting to null; it is Parcelable, and
 * PersonNewJsonAdapter handles its JSON form.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.NameNew
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PersonNew(
    val name: NameNew? = null,
    val id: String? = null
):Parcelable
