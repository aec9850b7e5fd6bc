package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjs}.
 */
public final class EdgeRecordEncoder {
    public static final EdgeRecordEncoder INSTANCE = new EdgeRecordEncoder();
}
