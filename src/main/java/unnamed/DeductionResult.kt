package unnamed

import com.ellavio.admission.ui.scan.activity.entities.InvalidSubscriptionReasonsData
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

/**
 * Outcome of a deduction run: one state per processed subscription, the reasons of the refusal
 * that stopped it, the refused [subscription] and its [warnings] (null and empty when none was
 * refused).
 */
data class DeductionResult(
    val results: List<SubscriptionState>,
    val invalidReasons: List<InvalidSubscriptionReasonsData>,
    val subscription: SubscriptionData?,
    val warnings: List<Any>
)
