package unnamed

import com.ellavio.admission.ui.scan.activity.entities.InvalidSubscriptionReasonsData
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

/**
 * The named form the deduction calls: the mapper's state for [subscription], with the refused
 * deduction's [warnings] attached.
 */
fun SubscriptionMapper.toSubscriptionState(
    subscription: SubscriptionData,
    rcxWebServiceVersion: String,
    deducted: Int? = null,
    remainingTurns: Long? = subscription.displayValue,
    serverRemainingTurns: Long? = null,
    invalidReasons: List<InvalidSubscriptionReasonsData> = emptyList(),
    warnings: List<Any> = emptyList()
): SubscriptionState = toSubscriptionState(
    subscription, rcxWebServiceVersion, deducted, serverRemainingTurns ?: remainingTurns, null,
    invalidReasons, invalidReasons.map { it.statusCode }
).copy(warnings = warnings)
