/*
 * Enum of the API requests the app makes, one constant per call, each pairing a constant used in
 * code with the operation name for that call.
 */
package com.ellavio.admission.utils

/**
 * The request an API call makes; [stringValue] is the name written to the app trace log.
 */
enum class RequestType(val stringValue: String) {
    GET_WSDL_VERSION("GetWsdlVersion"),
    LOAD_APP_CONFIG("LoadAppConfig"),
    GET_UTC_OFFSET("GetUtcOffset"),
    /**
     * Constant names are often shortened while the string keeps the full operation name, so
     * FIND_EMP is logged as FindEmployees.
     */
    FIND_EMP("FindEmployees"),
    GET_READERS("GetReaders"),
    AUTH_EMP("AuthenticateEmployee"),
    CONFIGURE_2FA("Configure2FA"),
    VALIDATE_2FA("Validate2FA"),
    GET_CARD("GetCard"),
    FIND_SUBSCRIPTION("FindSubscription"),
    DEVALUATE_SUBSCRIPTION("DevaluateSubscription"),
    FIND_PERSON_CARDS("FindPersonCards"),
    IS_VALID_VERIF_CODE("IsValidVerificationCode"),
    CHANGE_SUBSCRIPTION_STATE("ChangeSubscriptionState"),
    REG_SUB_REFUSATION_LOG("RegisterSubscriptionRefusationLog"),
    GET_READER_SUMMARY("GetReaderSummary"),
    GET_MUSEUM_PASS("GetMuseumPass"),
    ACTIVATE_MUSEUM_PASS("ActivateMuseumPass"),
    ENVISO_LOGIN("EnvisoLogin"),
    /**
     * The logged name says RenewToken although the constant says only TOKEN.
     */
    ENVISO_TOKEN("EnvisoRenewToken"),
    ENVISO_SWITCH_TENANT("EnvisoSwitchTenant"),
    ENVISO_ZONE("EnvisoAccessZones"),
    ENVISO_READER("EnvisoReaders"),
    ENVISO_SCAN("EnvisoScan"),
}
