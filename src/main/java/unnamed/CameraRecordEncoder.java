package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhm}.
 */
public final class CameraRecordEncoder {
    public static final CameraRecordEncoder INSTANCE = new CameraRecordEncoder();
}
