package unnamed

/** The card holder shown above the membership list. */
data class ProfileInfo(val name: String, val cardNumber: String, val image: String, val hasPhoto: Boolean)
