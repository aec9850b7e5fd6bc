package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhj}.
 */
public final class CoroutineUtils3Encoder {
    public static final CoroutineUtils3Encoder INSTANCE = new CoroutineUtils3Encoder();
}
