package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjm}.
 */
public final class DelegateRecordEncoder {
    public static final DelegateRecordEncoder INSTANCE = new DelegateRecordEncoder();
}
