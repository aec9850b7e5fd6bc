package com.ellavio.admission.common.enums

import androidx.annotation.StringRes

import com.ellavio.admission.R

/**
 * To get the environment labels and the id mapping for the environment
 */
enum class EnvisoEnvironmentValues(
    val id: Int, @StringRes val value: Int,
    val url: String, val profileUrl: String
) {
    /**
     * Placeholder entry with empty URLs. Lookups for id 0 match it, so getUrlFromId(0) returns an
     * empty string, not the production URL.
     */
    SELECT_ENV(0, R.string.select_environment, "", ""),
    PRODUCTION(1, R.string.production, "https://api.platform.example", "https://assets.platform.example/"),
    STAGING(
        2,
        R.string.staging,
        "https://api.staging-platform.example",
        "https://assets.staging-platform.example/"
    ),
    TESTING(3, R.string.testing, "https://api.test-platform.example", "https://assets.test-platform.example/");

    companion object {
        /**
         * Get the corresponding [R.string] value for the given environment id
         *
         * @param id that has to be checked for
         * @return [R.string] value in hex code
         */
        fun getEnvironmentResId(id: Int): Int {
            // first throws NoSuchElementException for an unknown id, unlike the URL lookups, which
            // fall back to production.
            return enumValues<EnvisoEnvironmentValues>().first { it.id == id }.value
        }

        /**
         * Get the corresponding [EnvisoEnvironmentValues] value for the given environment id
         *
         * @param id that has to be checked for
         * @return [EnvisoEnvironmentValues] url, or the production url if none matches
         */
        fun getUrlFromId(id: Int): String {
            // Production is used only when no entry has this id.
            return enumValues<EnvisoEnvironmentValues>().firstOrNull { it.id == id }?.url ?: PRODUCTION.url
        }

        /**
         * Get the corresponding [EnvisoEnvironmentValues] value for the given environment id
         *
         * @param id that has to be checked for
         * @return [EnvisoEnvironmentValues] profile url, or the production one if none matches
         */
        fun getProfileUrlFromId(id: Int): String {
            return enumValues<EnvisoEnvironmentValues>().firstOrNull { it.id == id }?.profileUrl
                ?: PRODUCTION.profileUrl
        }

        /**
         * Get the position of the element in [EnvisoEnvironmentValues]
         *
         * @param id that has to be checked for
         * @return position of the id
         */
        fun getPositionFromId(id: Int): Int {
            // Stays -1 when no entry matches. The index follows declaration order, so it equals id
            // only while ids run 0..3 in order.
            var position: Int = -1
            enumValues<EnvisoEnvironmentValues>().forEachIndexed { index, element ->
                if (element.id == id)
                    position = index
            }
            return position
        }

        /**
         * Gets the list of [R.string] values for the [EnvisoEnvironmentValues] enum
         *
         * @return [R.string] ids in hex code
         */
        fun getEnvironmentValues(): Array<Int> {
            // Array order is declaration order, so a position from getPositionFromId indexes into
            // this array.
            return enumValues<EnvisoEnvironmentValues>().map { it.value }.toTypedArray()
        }

        /**
         * Get the corresponding [EnvisoEnvironmentValues] name for the given environment id
         *
         * @param id that has to be checked for
         * @return [EnvisoEnvironmentValues] name
         */
        fun getEnvironmentName(id: Int): String {
            // Throws for an unknown id.
            return enumValues<EnvisoEnvironmentValues>().first { it.id == id }.name
        }
    }
}
