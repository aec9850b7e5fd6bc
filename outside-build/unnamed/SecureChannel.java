package unnamed;

/**
 * The card channel CardTypeResolver opens on a session to send its originality request.
 */
public class SecureChannel extends CryptoChannel {

    public SecureChannel(CacheHolder caches) {
        super(caches);
    }

    /** The tag connection of the session. */
    @Override
    public NfcReader getReader() {
        return (NfcReader) ((CacheHolder) session.owner).storage.reader;
    }

    /** READ of page 0 (command 0x30): UID0..2, BCC0, UID3..6; the UID is those seven bytes. */
    @Override
    public byte[] getUID() {
        byte[] pages = getReader().transceive(new byte[]{0x30, 0x00});
        return new byte[]{pages[0], pages[1], pages[2], pages[4], pages[5], pages[6], pages[7]};
    }

    /** A hidden-string decoding step of the library. */
    public static void decodeString(byte key, String table, int length, Object[] out) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
