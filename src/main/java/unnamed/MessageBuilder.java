package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends the label and the flag and returns the whole message. */
    public static String appendWithFlag(String label, StringBuilder builder, boolean flag) {
        return builder.append(label).append(flag).toString();
    }
}
