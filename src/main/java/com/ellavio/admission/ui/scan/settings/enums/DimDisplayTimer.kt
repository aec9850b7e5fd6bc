/*
 * Sealed dim-display timer carrying a minute count; its NEVER case carries zero.
 */
package com.ellavio.admission.ui.scan.settings.enums

sealed class DimDisplayTimer(val minutes: Int) {
    object NEVER : DimDisplayTimer(0)
}
