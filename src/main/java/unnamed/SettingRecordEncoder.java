package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbj}.
 */
public final class SettingRecordEncoder {
    public static final SettingRecordEncoder INSTANCE = new SettingRecordEncoder();
}
