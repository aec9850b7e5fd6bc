package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbk}.
 */
public final class UsageRecordEncoder {
    public static final UsageRecordEncoder INSTANCE = new UsageRecordEncoder();
}
