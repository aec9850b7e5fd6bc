package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjy}.
 */
public final class GestureRecordEncoder {
    public static final GestureRecordEncoder INSTANCE = new GestureRecordEncoder();
}
