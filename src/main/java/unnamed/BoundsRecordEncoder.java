package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjh}.
 */
public final class BoundsRecordEncoder {
    public static final BoundsRecordEncoder INSTANCE = new BoundsRecordEncoder();
}
