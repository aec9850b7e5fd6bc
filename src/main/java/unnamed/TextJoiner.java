package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** Appends the text and returns the whole message. */
    public static String appendAndBuild(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    /** Appends the text and returns the whole message. */
    public static String appendAndGet(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }
}
