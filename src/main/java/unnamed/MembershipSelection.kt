package unnamed

/** One membership chosen on the membership screen: its position in the scanned list and how many entries to deduct. */
data class MembershipSelection(@JvmField val id: Int, @JvmField val quantity: Int)
