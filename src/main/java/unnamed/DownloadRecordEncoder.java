package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzij}.
 */
public final class DownloadRecordEncoder {
    public static final DownloadRecordEncoder INSTANCE = new DownloadRecordEncoder();
}
