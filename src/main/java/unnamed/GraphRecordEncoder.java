package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbd}.
 */
public final class GraphRecordEncoder {
    public static final GraphRecordEncoder INSTANCE = new GraphRecordEncoder();
}
