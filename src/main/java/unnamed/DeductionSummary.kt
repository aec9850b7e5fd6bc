package unnamed

import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

/** A subscription chosen for deduction and how many entries ([currentPosition]) to deduct. */
data class DeductionSummary(val subscription: SubscriptionData, val currentPosition: Int)
