/*
 * Result codes for checking RCX configuration inputs, one per outcome.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.enums

enum class RcxConfigurationValidation {
    VALID,
    SHOP_ID_EMPTY,
    WSDL_URL_EMPTY,
    WSDL_URL_VALID,
    WSDL_URL_HTTP,
    PASSWORD_EMPTY
}
