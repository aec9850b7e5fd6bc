package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzih}.
 */
public final class ImportRecordEncoder {
    public static final ImportRecordEncoder INSTANCE = new ImportRecordEncoder();
}
