package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbe}.
 */
public final class RegionRecordEncoder {
    public static final RegionRecordEncoder INSTANCE = new RegionRecordEncoder();
}
