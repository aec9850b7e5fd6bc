package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class LogStrings {
    private LogStrings() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendLabel(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendNumber(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendLabelAndValue(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytes(SslPlatform utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.decodeString(data)).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytesAndBuild(ByteUtility utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.decodeString(data)).toString();
    }
}
