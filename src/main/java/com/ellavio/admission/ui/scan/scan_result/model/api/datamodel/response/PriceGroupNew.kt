/*
 * Holds eight JSON-mapped values, with the literal property name `$type`, an Int and two Booleans.
 * Every property has a default, so any key may be absent. The class is Parcelable.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PriceGroupNew(
    val `$type`: String? = null,
    val id: String? = null,
    val name: String? = null,
    val type: Int = 0,
    val genLoyaltyProfileCheck: Boolean = false,
    val genLoyaltyProfile: String? = null,
    val genLoyaltyActive: Boolean = false,
    val code: String? = null
): Parcelable
