/*
 * String constants for access outcomes; GRANTED and DENIED match LogType entry names.
 */
package com.ellavio.admission.ui.scan.visitors

object AccessType {
    const val ALL = ""
    const val GRANTED = "Access"
    const val DENIED = "NoAccess"

}
