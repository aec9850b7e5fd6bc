/*
 * Collects exclusive-access strings from a flow on behalf of a ScanActivity. An empty value shows
 * an error dialog and nothing is stored. Any other value is passed to loadExclusiveAccess on the
 * IO dispatcher, and then the NFC config's prefix and length are saved to the activity's prefs.
 */
package com.ellavio.admission.ui.scan.activity.view

import com.ellavio.admission.R
import unnamed.Dispatchers
import unnamed.FlowCollector
import unnamed.withContext

class ExclusiveAccessCollector(
    private val activity: ScanActivity,
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        saveAccessPrefs(value)
    }

    private suspend fun saveAccessPrefs(exclusiveAccess: String) {
        if (exclusiveAccess.isEmpty()) {
            activity.getCardReadingLibManager().showErrorDialog(
                activity.getString(R.string.alert),
                activity.getString(R.string.error_configuration_not_found)
            )
            return
        }
        // withContext suspends until loadExclusiveAccess returns, so the prefs below are written
        // only after it has finished, back on the collector's own context.
        withContext(Dispatchers.IO) {
            loadExclusiveAccess(activity, exclusiveAccess)
        }
        // If getNfcConfig() returns null, both keys are stored as empty strings.
        activity.getPrefs().putString(
            "prefExclusiveAccessPrefix",
            activity.getCardReadingLibManager().getNfcConfig()?.getExclusiveAccessPrefix() ?: ""
        )
        activity.getPrefs().putString(
            "prefExclusiveAccessLength",
            activity.getCardReadingLibManager().getNfcConfig()?.getExclusiveAccessLength() ?: ""
        )
    }

}
