package unnamed;

/** Merged string helpers of the library (only the members called). */
public class BindingRegistry {
    /** Appends the text to the builder and returns the builder's text. */
    public static String appendAndBuild(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }
}
