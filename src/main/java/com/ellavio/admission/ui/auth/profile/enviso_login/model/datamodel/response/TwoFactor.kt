/*
 * Holds two nullable flags. A key missing from JSON yields false, while an explicit null stays
 * null.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonClass
import unnamed.FieldAlias

@JsonClass(generateAdapter = true)
data class TwoFactor(
    @FieldAlias(name = "enabled")
    val enabled: Boolean? = false,
    @FieldAlias(name = "required")
    val required: Boolean? = false
)
