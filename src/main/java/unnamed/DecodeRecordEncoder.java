package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhh}.
 */
public final class DecodeRecordEncoder {
    public static final DecodeRecordEncoder INSTANCE = new DecodeRecordEncoder();
}
