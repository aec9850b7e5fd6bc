package unnamed;

import android.nfc.FormatException;
import android.nfc.NdefMessage;

/**
 * NDEF message read from a card: the NdefMessage parsed from the file bytes, under both names the
 * card library reads it by.
 */
public final class NdefPayload implements NdefData {
    public final Object message;
    public final Object payload;

    public NdefPayload(byte[] bytes) {
        NdefMessage parsed;
        try {
            parsed = new NdefMessage(bytes);
        } catch (FormatException e) {
            throw new IllegalArgumentException(e);
        }
        this.message = parsed;
        this.payload = parsed;
    }
}
