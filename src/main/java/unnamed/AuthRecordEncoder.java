package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzia}.
 */
public final class AuthRecordEncoder {
    public static final AuthRecordEncoder INSTANCE = new AuthRecordEncoder();
}
