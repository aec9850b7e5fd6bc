package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzja}.
 */
public final class ModelRecordEncoder {
    public static final ModelRecordEncoder INSTANCE = new ModelRecordEncoder();
}
