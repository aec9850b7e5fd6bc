package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class BuilderStrings {
    private BuilderStrings() {
    }

    /** Appends the text and returns the whole message. */
    public static String appendAndBuild(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }
}
