package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhu}.
 */
public final class CallbackRecordEncoder {
    public static final CallbackRecordEncoder INSTANCE = new CallbackRecordEncoder();
}
