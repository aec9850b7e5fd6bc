package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzji}.
 */
public final class InputRecordEncoder {
    public static final InputRecordEncoder INSTANCE = new InputRecordEncoder();
}
