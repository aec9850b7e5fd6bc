package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzll}.
 */
public final class DocumentRecordEncoder {
    public static final DocumentRecordEncoder INSTANCE = new DocumentRecordEncoder();
}
