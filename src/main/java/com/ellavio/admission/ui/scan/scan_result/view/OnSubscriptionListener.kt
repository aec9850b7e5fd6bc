/*
 * Callback that passes a tapped subscription and its continue and activate flags to the host.
 */
package com.ellavio.admission.ui.scan.scan_result.view

import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

interface OnSubscriptionListener {
    fun onItemClick(
        subscriptionData: SubscriptionData,
        clickContinue: Boolean,
        activate: Boolean
    )
}
