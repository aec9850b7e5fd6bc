package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkb}.
 */
public final class HandRecordEncoder {
    public static final HandRecordEncoder INSTANCE = new HandRecordEncoder();
}
