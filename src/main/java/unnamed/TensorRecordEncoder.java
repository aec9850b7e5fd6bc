package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjj}.
 */
public final class TensorRecordEncoder {
    public static final TensorRecordEncoder INSTANCE = new TensorRecordEncoder();
}
