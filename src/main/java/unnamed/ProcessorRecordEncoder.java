package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjn}.
 */
public final class ProcessorRecordEncoder {
    public static final ProcessorRecordEncoder INSTANCE = new ProcessorRecordEncoder();
}
