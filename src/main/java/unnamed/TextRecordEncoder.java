package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkj}.
 */
public final class TextRecordEncoder {
    public static final TextRecordEncoder INSTANCE = new TextRecordEncoder();
}
