package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzid}.
 */
public final class CredentialRecordEncoder {
    public static final CredentialRecordEncoder INSTANCE = new CredentialRecordEncoder();
}
