package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbb}.
 */
public final class OrientationRecordEncoder {
    public static final OrientationRecordEncoder INSTANCE = new OrientationRecordEncoder();
}
