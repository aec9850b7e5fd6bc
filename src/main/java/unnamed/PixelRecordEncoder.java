package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlq}.
 */
public final class PixelRecordEncoder {
    public static final PixelRecordEncoder INSTANCE = new PixelRecordEncoder();
}
