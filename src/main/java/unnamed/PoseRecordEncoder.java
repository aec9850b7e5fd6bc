package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlg}.
 */
public final class PoseRecordEncoder {
    public static final PoseRecordEncoder INSTANCE = new PoseRecordEncoder();
}
