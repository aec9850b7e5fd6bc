package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkw}.
 */
public final class BrightnessRecordEncoder {
    public static final BrightnessRecordEncoder INSTANCE = new BrightnessRecordEncoder();
}
