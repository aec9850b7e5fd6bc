package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendPrefix(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }
}
