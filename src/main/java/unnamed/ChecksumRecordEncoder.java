package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzas}.
 */
public final class ChecksumRecordEncoder {
    public static final ChecksumRecordEncoder INSTANCE = new ChecksumRecordEncoder();
}
