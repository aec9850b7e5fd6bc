package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjp}.
 */
public final class RotationRecordEncoder {
    public static final RotationRecordEncoder INSTANCE = new RotationRecordEncoder();
}
