package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzla}.
 */
public final class DeviceRecordEncoder {
    public static final DeviceRecordEncoder INSTANCE = new DeviceRecordEncoder();
}
