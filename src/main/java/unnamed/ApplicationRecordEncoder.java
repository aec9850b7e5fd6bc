package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zziz}.
 */
public final class ApplicationRecordEncoder {
    public static final ApplicationRecordEncoder INSTANCE = new ApplicationRecordEncoder();
}
