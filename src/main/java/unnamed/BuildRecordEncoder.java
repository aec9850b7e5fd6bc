package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzay}.
 */
public final class BuildRecordEncoder {
    public static final BuildRecordEncoder INSTANCE = new BuildRecordEncoder();
}
