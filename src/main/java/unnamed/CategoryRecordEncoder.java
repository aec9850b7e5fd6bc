package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhr}.
 */
public final class CategoryRecordEncoder {
    public static final CategoryRecordEncoder INSTANCE = new CategoryRecordEncoder();
}
