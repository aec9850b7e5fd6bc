package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjb}.
 */
public final class OptionsRecordEncoder {
    public static final OptionsRecordEncoder INSTANCE = new OptionsRecordEncoder();
}
