package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzav}.
 */
public final class PlatformRecordEncoder {
    public static final PlatformRecordEncoder INSTANCE = new PlatformRecordEncoder();
}
