package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonClass

/**
 * The token is mutable and stays null when the key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class EnvisoRenewTokenResponseNew(
  var token: String? = null
)
