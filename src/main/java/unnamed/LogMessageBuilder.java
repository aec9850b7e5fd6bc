package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendMessage(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendByte(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }
}
