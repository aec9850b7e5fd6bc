package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbs}.
 */
public final class Executors2Encoder {
    public static final Executors2Encoder INSTANCE = new Executors2Encoder();
}
