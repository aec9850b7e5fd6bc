package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendTextAndNumber(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytesAndToString(ByteArrayFormatter utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.format(data)).toString();
    }
}
