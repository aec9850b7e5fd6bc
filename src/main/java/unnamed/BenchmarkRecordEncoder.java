package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzks}.
 */
public final class BenchmarkRecordEncoder {
    public static final BenchmarkRecordEncoder INSTANCE = new BenchmarkRecordEncoder();
}
