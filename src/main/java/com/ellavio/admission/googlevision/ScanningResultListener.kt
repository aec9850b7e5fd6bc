/*
 * Callback through which a scanner hands back decoded text, flagging Aztec results.
 */
package com.ellavio.admission.googlevision

interface ScanningResultListener {
    fun onScanned(result: String, isAztec: Boolean)
}
