package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class UtilsFactory {
    private UtilsFactory() {
    }

    /** The shared utility. */
    public static SslPlatform getUtils() {
        return CacheHolder.getCache();
    }
}
