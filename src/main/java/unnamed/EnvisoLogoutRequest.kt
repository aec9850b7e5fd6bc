package unnamed

/** Asks the scan screen to log the Enviso session out; [expired] when the session ran out. */
data class EnvisoLogoutRequest(val expired: Boolean)
