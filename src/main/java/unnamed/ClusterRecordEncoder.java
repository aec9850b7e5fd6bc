package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjr}.
 */
public final class ClusterRecordEncoder {
    public static final ClusterRecordEncoder INSTANCE = new ClusterRecordEncoder();
}
