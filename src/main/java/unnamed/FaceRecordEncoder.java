package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkf}.
 */
public final class FaceRecordEncoder {
    public static final FaceRecordEncoder INSTANCE = new FaceRecordEncoder();
}
