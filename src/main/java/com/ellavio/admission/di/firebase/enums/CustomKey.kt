/*
 * Ten key names: two unprefixed, four prefixed RCX_ and four ENVISO_; toString keeps the uppercase
 * name.
 */
package com.ellavio.admission.di.firebase.enums

enum class CustomKey {
    PROFILE_NAME,
    PLATFORMS,
    RCX_WEB_SHOP_ID,
    RCX_WEB_SHOP_URL,
    RCX_USER_NAME,
    RCX_READER,
    ENVISO_ENVIRONMENT,
    ENVISO_TENANT_KEY,
    ENVISO_TENANT_ID,
    ENVISO_READER
}
