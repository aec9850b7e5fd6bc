package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzka}.
 */
public final class KeypointRecordEncoder {
    public static final KeypointRecordEncoder INSTANCE = new KeypointRecordEncoder();
}
