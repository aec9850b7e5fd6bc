package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlo}.
 */
public final class EntityRecordEncoder {
    public static final EntityRecordEncoder INSTANCE = new EntityRecordEncoder();
}
