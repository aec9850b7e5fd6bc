package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkt}.
 */
public final class ContourRecordEncoder {
    public static final ContourRecordEncoder INSTANCE = new ContourRecordEncoder();
}
