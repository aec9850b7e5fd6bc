package com.ellavio.admission.common.enums

/**
 * The Enviso environments the web login can run against. [code] is the environment id stored in
 * the profile and in the pref "enviso_environment_id" (the ids of [EnvisoEnvironmentValues]);
 * [loginUrl] is the web-login page, served by the environment's API host.
 */
enum class EnvisoEnvironment(val code: Int, private val values: EnvisoEnvironmentValues) {
    PRODUCTION(1, EnvisoEnvironmentValues.PRODUCTION),
    STAGING(2, EnvisoEnvironmentValues.STAGING),
    TESTING(3, EnvisoEnvironmentValues.TESTING);

    val loginUrl: String get() = values.url + "/login"

    companion object {
        /** The environment with this id, production when none has it. */
        fun fromCode(code: Int): EnvisoEnvironment = entries.firstOrNull { it.code == code } ?: PRODUCTION
    }
}
