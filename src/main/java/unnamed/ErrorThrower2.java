package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhf}.
 */
public final class ErrorThrower2 {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();
}
