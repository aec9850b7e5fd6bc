/*
 * Two start destinations, SELECT_PROFILE and PROFILE_LOGIN, with no extra data or behaviour.
 */
package com.ellavio.admission.common.enums

enum class StartDestination {
    SELECT_PROFILE, PROFILE_LOGIN
}
