package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjo}.
 */
public final class ListFactoryEncoder {
    public static final ListFactoryEncoder INSTANCE = new ListFactoryEncoder();
}
