package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzat}.
 */
public final class FileRecordEncoder {
    public static final FileRecordEncoder INSTANCE = new FileRecordEncoder();
}
