package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzle}.
 */
public final class DiffCallbackEncoder {
    public static final DiffCallbackEncoder INSTANCE = new DiffCallbackEncoder();
}
