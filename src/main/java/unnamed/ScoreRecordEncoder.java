package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjx}.
 */
public final class ScoreRecordEncoder {
    public static final ScoreRecordEncoder INSTANCE = new ScoreRecordEncoder();
}
