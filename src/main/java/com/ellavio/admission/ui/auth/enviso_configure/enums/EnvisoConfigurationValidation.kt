/*
 * Result values for a configuration check: one valid case and two empty-key cases.
 */
package com.ellavio.admission.ui.auth.enviso_configure.enums

enum class EnvisoConfigurationValidation {
    VALID,
    API_KEY_EMPTY,
    TENANT_KEY_EMPTY
}
