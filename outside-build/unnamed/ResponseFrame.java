package unnamed;

/**
 * A card response as CardTypeResolver splits it: the status byte, the error code that follows an
 * error status, and the payload after a success status.
 */
public final class ResponseFrame {
    /** Flow counter of the callers' opaque predicates. */
    public static int counter;

    public final byte status;
    public final byte code;
    public final byte[] payload;

    public ResponseFrame(byte status, byte code, byte[] payload) {
        this.status = status;
        this.code = code;
        this.payload = payload;
    }

    /** Any status other than 0x00 (success) is an error. */
    public static boolean isError(byte status) {
        return status != 0;
    }

    /** A hidden-string decoding step of the library. */
    public static void decodeString(char key, int offset, String table, String extra, Object[] out) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** A hidden-string decoding step of the library. */
    public static void decodeShortString(String table, int shift, Object[] out) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
