package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zziu}.
 */
public final class ScanRecordEncoder {
    public static final ScanRecordEncoder INSTANCE = new ScanRecordEncoder();
}
