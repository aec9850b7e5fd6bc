package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class ByteFormatters {
    private ByteFormatters() {
    }

    /** The shared utility as the default byte formatter. */
    public static ByteFormatter getDefault() {
        return CacheHolder.getCache();
    }
}
