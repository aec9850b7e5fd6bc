/*
 * Callbacks the museum pass result dialog uses to report user actions.
 */
package com.ellavio.admission.ui.dialogs

interface OnMuseumPassResultDialogListener {
    fun onProfileClick(image: Any?)
    fun onActivateMuseumPassMembership()
}
