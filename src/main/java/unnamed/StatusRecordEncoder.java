package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzif}.
 */
public final class StatusRecordEncoder {
    public static final StatusRecordEncoder INSTANCE = new StatusRecordEncoder();
}
