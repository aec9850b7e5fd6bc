package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlm}.
 */
public final class ParagraphRecordEncoder {
    public static final ParagraphRecordEncoder INSTANCE = new ParagraphRecordEncoder();
}
