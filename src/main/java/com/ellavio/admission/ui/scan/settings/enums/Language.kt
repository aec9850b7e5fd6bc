/*
 * Lists the supported languages with their locale codes, gives each a capitalised display name,
 * and maps the device's default locale onto one of these codes.
 */
package com.ellavio.admission.ui.scan.settings.enums

import java.util.Locale

enum class Language(val localeCode: String) {
    ENGLISH("en"),
    DUTCH("nl"),
    FRENCH("fr"),
    GERMAN("de"),
    POLISH("pl");

    override fun toString(): String {
        // Lowercases the constant name and capitalises its first letter, so POLISH shows as
        // "Polish".
        return name.lowercase(Locale.ROOT).replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }

    companion object {
        val defaultLanguage: String
            get() {
                // Any device language other than nl, fr, de or pl falls back to "en".
                return Locale.getDefault().language.let { language ->
                    when (language) {
                        DUTCH.localeCode -> DUTCH.localeCode
                        FRENCH.localeCode -> FRENCH.localeCode
                        GERMAN.localeCode -> GERMAN.localeCode
                        POLISH.localeCode -> POLISH.localeCode
                        else -> ENGLISH.localeCode
                    }
                }
            }
    }
}
