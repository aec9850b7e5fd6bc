package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbp}.
 */
public final class ExperimentRecordEncoder {
    public static final ExperimentRecordEncoder INSTANCE = new ExperimentRecordEncoder();
}
