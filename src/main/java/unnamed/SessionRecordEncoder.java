package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zziy}.
 */
public final class SessionRecordEncoder {
    public static final SessionRecordEncoder INSTANCE = new SessionRecordEncoder();
}
