package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class HexLogHelper {
    private HexLogHelper() {
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendHex(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }
}
