package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjv}.
 */
public final class SegmentRecordEncoder {
    public static final SegmentRecordEncoder INSTANCE = new SegmentRecordEncoder();
}
