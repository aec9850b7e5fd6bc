package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzar}.
 */
public final class NetworkRecordEncoder {
    public static final NetworkRecordEncoder INSTANCE = new NetworkRecordEncoder();
}
