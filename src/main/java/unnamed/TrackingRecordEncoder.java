package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhn}.
 */
public final class TrackingRecordEncoder {
    public static final TrackingRecordEncoder INSTANCE = new TrackingRecordEncoder();
}
