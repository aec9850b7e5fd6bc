package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhq}.
 */
public final class ObjectRecordEncoder {
    public static final ObjectRecordEncoder INSTANCE = new ObjectRecordEncoder();
}
