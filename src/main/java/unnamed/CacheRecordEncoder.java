package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzig}.
 */
public final class CacheRecordEncoder {
    public static final CacheRecordEncoder INSTANCE = new CacheRecordEncoder();
}
