/*
 * Request body carrying an optional refresh token, null unless set.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoRenewTokenRequestNew(
    var refreshToken: String? = null

)
