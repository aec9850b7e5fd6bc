package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhs}.
 */
public final class HandlerRecordEncoder {
    public static final HandlerRecordEncoder INSTANCE = new HandlerRecordEncoder();
}
