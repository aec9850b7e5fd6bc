package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class LogText {
    private LogText() {
    }

    /** Appends the label and the flag and returns the whole message. */
    public static String appendFlag(String label, StringBuilder builder, boolean flag) {
        return builder.append(label).append(flag).toString();
    }
}
