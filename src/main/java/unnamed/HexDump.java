package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class HexDump {
    private HexDump() {
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendHex(SslPlatform utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.decodeString(data)).toString();
    }
}
