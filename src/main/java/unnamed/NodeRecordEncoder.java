package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjt}.
 */
public final class NodeRecordEncoder {
    public static final NodeRecordEncoder INSTANCE = new NodeRecordEncoder();
}
