package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzil}.
 */
public final class ExportRecordEncoder {
    public static final ExportRecordEncoder INSTANCE = new ExportRecordEncoder();
}
