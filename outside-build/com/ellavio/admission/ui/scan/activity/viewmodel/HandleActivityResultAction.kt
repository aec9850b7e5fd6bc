/*
 * Reads the chosen subscription and its list from a result Intent and hands the whole list to the
 * ViewModel. It then either switches that subscription's active state or routes it through the
 * museum-pass check with a callback that devaluates it. The pending result is cleared afterwards,
 * whether or not an Intent was present.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import android.content.Intent

import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

import java.util.ArrayList

/**
 * Body of the coroutine launched when an activity result is handled:
 * either toggles the active state of the selected subscription or
 * evaluates it as a museum pass.
 */
internal class HandleActivityResultAction(
    private val intent: Intent?,
    private val viewModel: ScanViewModel,
) {

    fun run() {
        intent?.let {
            // Defaults to 1 when the extra is absent; only the museum-pass callback uses it.
            val markdownCounts = it.getIntExtra("markdown_counts", 1)
            val selectedPosition = it.getIntExtra("SELECTED_POSITION", 0)
            val isAutoRenew = it.getBooleanExtra("ACTIVE_MEMEBERSHIP", false)
            val subscriptionDataList = ArrayList<SubscriptionData>()
            // selectedPosition indexes this list, and the one-element list built from that entry
            // is what the callback devaluates.
            val parentArray = it.getSerializableExtra("parent_array") as ArrayList<SubscriptionData>
            subscriptionDataList.add(parentArray[selectedPosition])

            viewModel.updateResultForMembership(parentArray)
            if (isAutoRenew) {
                parentArray[selectedPosition].subId?.let { subId ->
                    viewModel.callChangeSubscriptionActiveState(subId)
                }
            } else {
                viewModel.handleMuseumPass(
                    parentArray[selectedPosition],
                    HandleActivityResultSubscriptionCallback(viewModel, it, markdownCounts, subscriptionDataList)
                )
            }
        }
        viewModel.pendingResultData = null
    }
}
