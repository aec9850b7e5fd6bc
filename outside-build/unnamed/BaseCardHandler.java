package unnamed;

import android.nfc.Tag;

import com.ralvelor.nfclib.CardType;

/**
 * One card-family detector of NfcCardReader.cardTypeFromTag: it gets the tag, then tells the card type
 * over the session's open tag connection (CacheHolder.storage). UnknownCard means "not this family",
 * and the reader tries the next detector.
 */
public abstract class BaseCardHandler {
    public Tag tag;

    public BaseCardHandler(int kind) {
    }

    public abstract CardType getCardType(CacheHolder cacheHolder);
}
