package com.ellavio.admission.googlevision

import java.util.Locale

/**
 * Modes for the scanner.
 */
enum class ScanMode {
    CAMERA,

    /**
     * Scan cards using NFC.
     */
    NFC,

    SCANNER;

    /**
     * @return The name of the enum constant in lowercase.
     */
    override fun toString(): String {
        // Locale.ROOT keeps the lowercase name the same whatever the device locale is.
        return name.lowercase(Locale.ROOT)
    }
}
