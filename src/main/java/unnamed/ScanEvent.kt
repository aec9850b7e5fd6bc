package unnamed

import com.ralvelor.nfclib.CardType

/** What the scan screen is asked to do next. */
sealed class ScanEvent

/** Read the tapped card as a card of [cardType]. */
data class ReadCardEvent(val cardType: CardType) : ScanEvent()

/** Open the membership list (several subscriptions, or the reasons of one). */
data class MultipleMembershipEvent(val isOpenedForReason: Boolean) : ScanEvent()

/** Scan the museum card of a valid museum-pass subscription. */
object MuseumPassEvent : ScanEvent()

/** Show an error message. */
data class ScanErrorEvent(val message: String) : ScanEvent()

/** Show an error by its title and message resources. */
data class ScanErrorResEvent(val titleRes: Int, val messageRes: Int) : ScanEvent()
