package unnamed

import java.io.Serializable

/** The card holder's picture for the result header: image bytes or URL, else the initials. */
data class CardInfo(val picture: Serializable?, val pictureUrl: String?, val initials: String?)
