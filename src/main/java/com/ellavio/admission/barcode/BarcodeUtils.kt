/*
 * String helpers for barcode text: one strips NUL characters, a literal backslash sequence and
 * surrounding whitespace; one tests Codabar shape with a regex; one validates a Codabar string and
 * removes its start and stop characters.
 */
package com.ellavio.admission.barcode

import android.util.Log

fun String.cleanBarcode(): String {
    return this.replace("\\000026", "")
        .replace("\u0000", "")
        .trim()
}


// LOCAL HELPERS FOR CODABAR TYPE
fun String.isCodabarBarcode(): Boolean {
    val regex = "^[A-D][0-9\\-$:.+/]+[A-D]$".toRegex(RegexOption.IGNORE_CASE)
    return regex.matches(this)
}

fun decodeCodabar(barcode: String): String? {
    if (barcode.length < 2) return null

    val start = barcode.first()
    val end = barcode.last()

    val startStopChars = setOf('A', 'B', 'C', 'D')
    if (start !in startStopChars || end !in startStopChars) return null

    // For "A123B" this returns "123", and "AB" gives an empty string. Lowercase "a123b" gives null
    // here, even though the regex check ignores case.
    val codeChars = barcode.substring(1, barcode.length - 1)

    val dataChars = setOf(
        '0','1','2','3','4','5','6','7','8','9',
        '-','$',':','/','.','+'
    )

    if (codeChars.any { it !in dataChars }) return null

    Log.e("CODABAR_TYPE","Codabar code: $codeChars")

    return codeChars
}
