package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbf}.
 */
public final class LocaleRecordEncoder {
    public static final LocaleRecordEncoder INSTANCE = new LocaleRecordEncoder();
}
