package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendText(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }

    /** Appends the text and returns the whole message. */
    public static String appendToString(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendAndToString(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytesAndToString(ByteArrayFormatter utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.format(data)).toString();
    }
}
