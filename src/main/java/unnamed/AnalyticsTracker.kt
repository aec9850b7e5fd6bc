package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The scan screens' analytics: the last scanner type ([scanType]) and the literal scan events
 * ("perform_scan" with scan_type, scan_value, result, reason).
 */
class AnalyticsTracker(val firebase: FirebaseAnalytics) {
    var scanType: String? = null

    fun logScanFailure(scanValue: () -> String?) {
        firebase.logEvent("perform_scan", Bundle().apply {
            putString("scan_type", scanType ?: "unknown")
            putString("scan_value", scanValue() ?: "")
            putString("result", "failure")
        })
    }
}
