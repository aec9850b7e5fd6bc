package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbl}.
 */
public final class QuotaRecordEncoder {
    public static final QuotaRecordEncoder INSTANCE = new QuotaRecordEncoder();
}
