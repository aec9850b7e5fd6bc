package unnamed;

import java.security.MessageDigest;

/**
 * Holds the message digest SignatureVerifier.createDigest made.
 */
public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
