package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzku}.
 */
public final class ImageRecordEncoder {
    public static final ImageRecordEncoder INSTANCE = new ImageRecordEncoder();
}
