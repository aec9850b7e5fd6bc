package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjz}.
 */
public final class PointRecordEncoder {
    public static final PointRecordEncoder INSTANCE = new PointRecordEncoder();
}
