package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkx}.
 */
public final class ColorRecordEncoder {
    public static final ColorRecordEncoder INSTANCE = new ColorRecordEncoder();
}
