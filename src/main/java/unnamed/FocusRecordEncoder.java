package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlb}.
 */
public final class FocusRecordEncoder {
    public static final FocusRecordEncoder INSTANCE = new FocusRecordEncoder();
}
