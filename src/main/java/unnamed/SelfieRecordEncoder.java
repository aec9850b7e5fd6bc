package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzls}.
 */
public final class SelfieRecordEncoder {
    public static final SelfieRecordEncoder INSTANCE = new SelfieRecordEncoder();
}
