package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlk}.
 */
public final class PageRecordEncoder {
    public static final PageRecordEncoder INSTANCE = new PageRecordEncoder();
}
