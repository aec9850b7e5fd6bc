package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjd}.
 */
public final class QueueRecordEncoder {
    public static final QueueRecordEncoder INSTANCE = new QueueRecordEncoder();
}
