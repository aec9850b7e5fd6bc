package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzie}.
 */
public final class StorageRecordEncoder {
    public static final StorageRecordEncoder INSTANCE = new StorageRecordEncoder();
}
