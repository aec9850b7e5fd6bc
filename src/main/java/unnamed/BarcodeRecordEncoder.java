package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhk}.
 */
public final class BarcodeRecordEncoder {
    public static final BarcodeRecordEncoder INSTANCE = new BarcodeRecordEncoder();
}
