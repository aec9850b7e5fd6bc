package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzaq}.
 */
public final class ConnectionRecordEncoder {
    public static final ConnectionRecordEncoder INSTANCE = new ConnectionRecordEncoder();
}
