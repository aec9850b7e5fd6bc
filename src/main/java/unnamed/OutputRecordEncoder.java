package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjk}.
 */
public final class OutputRecordEncoder {
    public static final OutputRecordEncoder INSTANCE = new OutputRecordEncoder();
}
