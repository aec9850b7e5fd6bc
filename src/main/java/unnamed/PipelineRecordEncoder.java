package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhv}.
 */
public final class PipelineRecordEncoder {
    public static final PipelineRecordEncoder INSTANCE = new PipelineRecordEncoder();
}
