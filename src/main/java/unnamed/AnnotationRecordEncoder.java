package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlh}.
 */
public final class AnnotationRecordEncoder {
    public static final AnnotationRecordEncoder INSTANCE = new AnnotationRecordEncoder();
}
