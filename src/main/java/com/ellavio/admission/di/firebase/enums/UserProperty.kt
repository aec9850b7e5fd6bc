/*
 * Ten property names, two prefixed RCX_ and three ENVISO_; toString lowercases the constant, so
 * WEB_SERVICE_URL becomes "web_service_url".
 */
package com.ellavio.admission.di.firebase.enums

//User properties
enum class UserProperty {
    PROFILE_NAME,
    PLATFORM,
    WEB_SERVICE_URL,
    WEB_SHOP_ID,
    WEB_SERVICE_VERSION,
    RCX_EMPLOYEE_NAME,
    RCX_READER,
    ENVISO_EMAIL,
    ENVISO_READER,
    ENVISO_TENANT_NAME;

    override fun toString(): String = name.lowercase()
}
