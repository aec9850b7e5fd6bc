package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonClass

/**
 * The tokens are mutable and stay null when the key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class EnvisoRenewTokenResponseNew(
  var authToken: String? = null,
  var refreshToken: String? = null
)
