/*
 * Sends a request that marks the given subscription active. Each emitted network state goes to a
 * CallChangeSubscriptionActiveStateCollector bound to the same view model.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActiveSubscriptionRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.CriteriaActiveSubscription
import kotlinx.coroutines.flow.collectLatest

class CallChangeSubscriptionActiveStateRunner(
    private val subscriptionId: String,
    private val viewModel: ScanViewModel
) {

    /**
     * IsActive is always true, so this runner only ever activates. run suspends until the flow
     * completes, and collectLatest cancels handling of a state as soon as a newer one arrives.
     */
    suspend fun run() {
        viewModel.scanRepository.changeSubscriptionActiveState(
            ActiveSubscriptionRequest(
                context = viewModel.buildServiceContext(),
                criteria = CriteriaActiveSubscription(
                    SubscriptionId = subscriptionId,
                    IsActive = true
                )
            )
        ).collectLatest(CallChangeSubscriptionActiveStateCollector(viewModel)::invoke)
    }
}
