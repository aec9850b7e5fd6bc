package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendLabel(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendValue(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendHexString(ByteUtilsImpl utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.decodeString(data)).toString();
    }

    /** Appends the label and the flag and returns the whole message. */
    public static String formatFlag(String label, StringBuilder builder, boolean flag) {
        return builder.append(label).append(flag).toString();
    }
}
