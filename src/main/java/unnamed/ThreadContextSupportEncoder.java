package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzke}.
 */
public final class ThreadContextSupportEncoder {
    public static final ThreadContextSupportEncoder INSTANCE = new ThreadContextSupportEncoder();
}
