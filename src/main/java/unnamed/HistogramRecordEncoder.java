package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbm}.
 */
public final class HistogramRecordEncoder {
    public static final HistogramRecordEncoder INSTANCE = new HistogramRecordEncoder();
}
