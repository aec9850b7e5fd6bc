package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzis}.
 */
public final class ResponseRecordEncoder {
    public static final ResponseRecordEncoder INSTANCE = new ResponseRecordEncoder();
}
