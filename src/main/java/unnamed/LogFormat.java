package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class LogFormat {
    private LogFormat() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendText(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendInt(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytes(ByteFormatter utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.formatBytes(data)).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String hexMessage(UtilityImpl utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.decodeString(data)).toString();
    }
}
