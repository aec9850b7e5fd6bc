package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbn}.
 */
public final class CounterRecordEncoder {
    public static final CounterRecordEncoder INSTANCE = new CounterRecordEncoder();
}
