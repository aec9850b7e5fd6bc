package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzic}.
 */
public final class TimeoutRecordEncoder {
    public static final TimeoutRecordEncoder INSTANCE = new TimeoutRecordEncoder();
}
