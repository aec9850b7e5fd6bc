package com.ellavio.admission.ui.auth.profile.enviso_configure.model.datamodel

/**
 * The data class that holds Enviso Configurations
 */
data class EnvisoConfigurationKeys(
    val apiKey: String = "",
    val apiSecret: String = "",
    val tenantKey: String = "",
    val environmentId: Int = -1,
    val isValidCode: Boolean = true
)
