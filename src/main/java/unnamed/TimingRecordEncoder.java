package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlt}.
 */
public final class TimingRecordEncoder {
    public static final TimingRecordEncoder INSTANCE = new TimingRecordEncoder();
}
