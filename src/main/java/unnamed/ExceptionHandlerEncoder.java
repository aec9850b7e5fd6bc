package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkg}.
 */
public final class ExceptionHandlerEncoder {
    public static final ExceptionHandlerEncoder INSTANCE = new ExceptionHandlerEncoder();
}
