package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkk}.
 */
public final class SymbolRecordEncoder {
    public static final SymbolRecordEncoder INSTANCE = new SymbolRecordEncoder();
}
