package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class TextAppender {
    private TextAppender() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendAndGetConverter(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendHexAndBuild(DataConverter utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.decodeString(data)).toString();
    }
}
