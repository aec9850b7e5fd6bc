package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhz}.
 */
public final class BatteryRecordEncoder {
    public static final BatteryRecordEncoder INSTANCE = new BatteryRecordEncoder();
}
