package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbc}.
 */
public final class SummaryRecordEncoder {
    public static final SummaryRecordEncoder INSTANCE = new SummaryRecordEncoder();
}
