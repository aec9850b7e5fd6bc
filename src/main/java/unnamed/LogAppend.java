package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class LogAppend {
    private LogAppend() {
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendNumber(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytesAndBuild(ByteFormatter utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.formatBytes(data)).toString();
    }
}
