package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkp}.
 */
public final class TokenRecordEncoder {
    public static final TokenRecordEncoder INSTANCE = new TokenRecordEncoder();
}
