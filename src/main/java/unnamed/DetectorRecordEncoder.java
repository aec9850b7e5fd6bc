package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjl}.
 */
public final class DetectorRecordEncoder {
    public static final DetectorRecordEncoder INSTANCE = new DetectorRecordEncoder();
}
