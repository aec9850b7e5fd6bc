package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjg}.
 */
public final class ResultRecordEncoder {
    public static final ResultRecordEncoder INSTANCE = new ResultRecordEncoder();
}
