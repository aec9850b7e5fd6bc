package unnamed;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.IReader;

/**
 * The Ultralight card NfcCardReader2.parseIntent builds: its detected type and variant, the
 * library session it reads through, and the crypto module and cipher taken from that session.
 */
public final class UltralightReader implements UltralightCard {
    public CardType cardType;
    public CacheHolder session;
    public int variant;
    public DeviceKeyStore crypto;
    public AesEcbCryptoGram cipher;

    /** READ of page 0 (command 0x30): UID0..2, BCC0, UID3..6; the UID is those seven bytes. */
    @Override
    public byte[] getUID() {
        byte[] pages = ((IReader) session.storage.reader).transceive(new byte[]{0x30, 0x00});
        return new byte[]{pages[0], pages[1], pages[2], pages[4], pages[5], pages[6], pages[7]};
    }

    /** A hidden-string decoding step of the library. */
    public static void decode(byte seed, int length, String table, Object[] out) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
