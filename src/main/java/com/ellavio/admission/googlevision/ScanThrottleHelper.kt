package com.ellavio.admission.googlevision

import javax.inject.Inject

/**
 * Helper class to manage scan throttling (e.g., during scanning a barcode)
 */
class ScanThrottleHelper @Inject constructor() {
    /**
     * Zero means no scan has been accepted yet; reset() restores it.
     */
    private var lastScanTimestamp: Long = 0

    /**
     * Determines whether a scan should be processed based on a time delay.
     *
     * Returns `true` if the time since the last scan exceeds the given delay (in milliseconds) or if this is the first scan.
     * When a scan is allowed, updates the internal timestamp to the current time.
     *
     * @param delayMillis The required delay between scans in milliseconds (default: 3000ms).
     *
     * @return `true` if the scan should be processed; `false` if the delay has not passed.
     */
    fun shouldProcessScan(delayMillis: Long = 3000): Boolean {
        val currentTime = System.currentTimeMillis()
        // Strictly greater: with 3000 ms, a scan 3000 ms after the last is rejected and one at
        // 3001 ms passes. Rejected scans leave the timestamp unchanged.
        return if (lastScanTimestamp == 0L || (currentTime - lastScanTimestamp) > delayMillis) {
            lastScanTimestamp = currentTime
            true
        } else false
    }

    /**
     * Resets the internal scan timestamp.
     *
     * After calling this method, the next call to `shouldProcessScan` will always return `true`.
     */
    fun reset() {
        lastScanTimestamp = 0
    }
}
