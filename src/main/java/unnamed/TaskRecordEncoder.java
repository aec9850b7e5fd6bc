package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzap}.
 */
public final class TaskRecordEncoder {
    public static final TaskRecordEncoder INSTANCE = new TaskRecordEncoder();
}
