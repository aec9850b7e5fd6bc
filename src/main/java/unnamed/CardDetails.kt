package unnamed

/** The result header: card holder name, card number and picture ([cardInfo], null when pictures are off). */
data class CardDetails(val cardName: String?, val cardNumber: String?, val cardInfo: CardInfo?)
