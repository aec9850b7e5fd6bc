package unnamed

import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

/** One subscription to deduct and how many entries ([quantity]). */
data class SubscriptionItem(val subscription: SubscriptionData, val quantity: Int)
