package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzho}.
 */
public final class ProtobufTypeEncoder {
    public static final ProtobufTypeEncoder INSTANCE = new ProtobufTypeEncoder();
}
