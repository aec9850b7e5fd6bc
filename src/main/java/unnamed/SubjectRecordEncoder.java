package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zziq}.
 */
public final class SubjectRecordEncoder {
    public static final SubjectRecordEncoder INSTANCE = new SubjectRecordEncoder();
}
