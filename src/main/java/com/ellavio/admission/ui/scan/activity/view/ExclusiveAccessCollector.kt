/*
 * Collects exclusive-access config strings: an empty one shows an error dialog; otherwise the
 * card-reading manager loads it and starts its reader off the main thread, the view model gets
 * that manager, and the config's prefix and length go into prefs.
 */
package com.ellavio.admission.ui.scan.activity.view

import com.ellavio.admission.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ExclusiveAccessCollector(
    private val activity: ScanActivity,
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        saveAccessPrefs(value)
    }

    private suspend fun saveAccessPrefs(exclusiveAccess: String) {
        // Empty input returns here, so nothing is loaded and the stored prefs keep their earlier
        // values.
        if (exclusiveAccess.isEmpty()) {
            activity.cardReadingLibManager.showErrorDialog(
                activity.getString(R.string.alert),
                activity.getString(R.string.error_configuration_not_found)
            )
            return
        }
        withContext(Dispatchers.IO) {
            activity.cardReadingLibManager.loadConfig(exclusiveAccess)
            activity.cardReadingLibManager.initCardReader()
            activity.viewModel.cardReadingLibManager = activity.cardReadingLibManager // scanner codes too are checked for Enviso's exclusive-access form
        }
        // Runs after the IO block, so nfcConfig reflects the loaded config; a null config stores
        // empty strings.
        activity.prefs.writeStringValue(
            "prefExclusiveAccessPrefix",
            activity.cardReadingLibManager.nfcConfig?.exclusiveAccessPrefix ?: ""
        )
        activity.prefs.writeStringValue(
            "prefExclusiveAccessLength",
            activity.cardReadingLibManager.nfcConfig?.exclusiveAccessLength ?: ""
        )
    }

}
