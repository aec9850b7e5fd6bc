package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhl}.
 */
public final class SourceRecordEncoder {
    public static final SourceRecordEncoder INSTANCE = new SourceRecordEncoder();
}
