package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class ByteLog {
    private ByteLog() {
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytes(ByteFormatter utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.formatBytes(data)).toString();
    }
}
