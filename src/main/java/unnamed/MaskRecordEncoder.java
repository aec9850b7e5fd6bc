package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlr}.
 */
public final class MaskRecordEncoder {
    public static final MaskRecordEncoder INSTANCE = new MaskRecordEncoder();
}
