package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzir}.
 */
public final class MemoryRecordEncoder {
    public static final MemoryRecordEncoder INSTANCE = new MemoryRecordEncoder();
}
