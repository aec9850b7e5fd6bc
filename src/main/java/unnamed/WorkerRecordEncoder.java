package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlf}.
 */
public final class WorkerRecordEncoder {
    public static final WorkerRecordEncoder INSTANCE = new WorkerRecordEncoder();
}
