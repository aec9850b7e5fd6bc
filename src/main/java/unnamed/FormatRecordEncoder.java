package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhi}.
 */
public final class FormatRecordEncoder {
    public static final FormatRecordEncoder INSTANCE = new FormatRecordEncoder();
}
