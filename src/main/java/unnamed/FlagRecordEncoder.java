package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbo}.
 */
public final class FlagRecordEncoder {
    public static final FlagRecordEncoder INSTANCE = new FlagRecordEncoder();
}
