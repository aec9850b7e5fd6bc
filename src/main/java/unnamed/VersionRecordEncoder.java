package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzaz}.
 */
public final class VersionRecordEncoder {
    public static final VersionRecordEncoder INSTANCE = new VersionRecordEncoder();
}
