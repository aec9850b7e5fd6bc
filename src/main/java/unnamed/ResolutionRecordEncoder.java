package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzba}.
 */
public final class ResolutionRecordEncoder {
    public static final ResolutionRecordEncoder INSTANCE = new ResolutionRecordEncoder();
}
