package unnamed;

import com.ralvelor.nfclib.CardType;

/**
 * Detector NfcCardReader.cardTypeFromTag adds for NfcV (ICODE) tags. The repo holds no detection logic for it,
 * so it recognises no card: it answers UnknownCard and the reader goes on with the next detector.
 */
public final class SensorHandler2 extends BaseCardHandler {
    public SensorHandler2(int kind) {
        super(kind);
    }

    @Override
    public CardType getCardType(CacheHolder cacheHolder) {
        return CardType.UnknownCard;
    }
}
