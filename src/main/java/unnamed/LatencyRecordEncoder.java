package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhy}.
 */
public final class LatencyRecordEncoder {
    public static final LatencyRecordEncoder INSTANCE = new LatencyRecordEncoder();
}
