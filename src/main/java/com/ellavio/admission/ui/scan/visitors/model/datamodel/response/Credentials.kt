/*
 * Holds login credentials (username, password and email), each optional and null when absent from
 * the JSON.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Credentials(
    @FieldAlias(name = "username")
    val username: String? = null,
    @FieldAlias(name = "password")
    val password: String? = null,
    @FieldAlias(name = "email")
    val email: String? = null
)
