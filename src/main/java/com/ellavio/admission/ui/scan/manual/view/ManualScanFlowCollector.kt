/*
 * Collects Unit signals and, for each one, waits 100 ms and then calls focus() on the fragment's
 * manual card number field.
 */
package com.ellavio.admission.ui.scan.manual.view

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.focus

class ManualScanFlowCollector(
    private val fragment: ManualScanFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Wait briefly before focusing the search field
        delay(100)
        fragment.binding.etManualCardNum.focus()
    }
}
