package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzli}.
 */
public final class BlockRecordEncoder {
    public static final BlockRecordEncoder INSTANCE = new BlockRecordEncoder();
}
