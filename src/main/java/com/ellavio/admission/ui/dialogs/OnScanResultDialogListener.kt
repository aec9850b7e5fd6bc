/*
 * Callbacks passed to the scan result dialog for the user's actions.
 */
package com.ellavio.admission.ui.dialogs

interface OnScanResultDialogListener {
    fun onProfileClick(image: Any?)
    fun onActivateMembership()
    fun onStatusClick()
}
