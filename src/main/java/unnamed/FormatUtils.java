package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendLabel(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }
}
