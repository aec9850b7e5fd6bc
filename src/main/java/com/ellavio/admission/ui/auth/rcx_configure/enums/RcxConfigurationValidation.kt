/*
 * Outcomes a shop configuration form check can report.
 */
package com.ellavio.admission.ui.auth.rcx_configure.enums

enum class RcxConfigurationValidation {
    VALID,
    SHOP_ID_EMPTY,
    WSDL_URL_EMPTY,
    WSDL_URL_VALID,
    WSDL_URL_HTTP,
    PASSWORD_EMPTY
}
