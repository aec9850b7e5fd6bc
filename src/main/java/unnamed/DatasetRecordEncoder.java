package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbg}.
 */
public final class DatasetRecordEncoder {
    public static final DatasetRecordEncoder INSTANCE = new DatasetRecordEncoder();
}
