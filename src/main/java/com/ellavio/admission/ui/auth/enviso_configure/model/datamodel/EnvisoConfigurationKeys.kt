/*
 * Immutable holder for configuration keys; every field has a default, so it can be built without
 * arguments.
 */
package com.ellavio.admission.ui.auth.enviso_configure.model.datamodel

data class EnvisoConfigurationKeys(
    val apiKey: String = "",
    val apiSecret: String = "",
    val tenantKey: String = "",
    val environmentId: Int = -1,
    val isValidCode: Boolean = true
)
