package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkd}.
 */
public final class IndexChecksEncoder {
    public static final IndexChecksEncoder INSTANCE = new IndexChecksEncoder();
}
