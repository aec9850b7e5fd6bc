package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzit}.
 */
public final class LandmarkRecordEncoder {
    public static final LandmarkRecordEncoder INSTANCE = new LandmarkRecordEncoder();
}
