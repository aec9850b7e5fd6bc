/*
 * Defers devaluation of one subscription until the museum-pass check invokes it, reusing the card
 * number and count read from the original result Intent.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import android.content.Intent

import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

import java.util.ArrayList

/**
 * Callback handed to {@link ScanViewModel#handleMuseumPass} from the
 * activity-result pipeline: disables scanning and calls
 * {@code callDevaluateSubscription(...)}.
 */
internal class HandleActivityResultSubscriptionCallback(
    private val viewModel: ScanViewModel,
    private val intent: Intent,
    private val markdownCounts: Int,
    private val subscriptionDataList: ArrayList<SubscriptionData>,
) : () -> Unit {
    override fun invoke() {
        // Scanning is switched off before the devaluation call; a missing card_number extra
        // becomes an empty string.
        viewModel.setScanEnabled(false)
        viewModel.callDevaluateSubscription(
            intent.getStringExtra("card_number").orEmpty(),
            markdownCounts,
            subscriptionDataList,
            true,
            false
        )
    }
}
