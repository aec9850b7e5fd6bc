package com.ellavio.admission.utils

import android.text.InputFilter
import android.text.Spanned

class NameInputFilter(private val callback: () -> Unit) : InputFilter {
    private val maxLength = 25
    /**
     * The star lets an empty sequence match, so deletions always pass.
     */
    private val allowedCharacters = Regex("[a-zA-Z0-9 ]*")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source != null) {
            val newInput = source.subSequence(start, end)

            // Check if input matches the allowed characters
            if (!newInput.matches(allowedCharacters)) {
                // Returning "" drops the whole insertion, so a paste with one bad character is
                // lost entirely.
                return "" // Block invalid input
            }

            // Enforce length limit
            val newLength = (dest?.length ?: 0) + (end - start) - (dend - dstart)
            if (newLength > maxLength) {
                // Call the callback function passed in the constructor
                callback()
                return "" // Reject input
            }
        }

        return null // Accept input if it meets the conditions
    }
}
