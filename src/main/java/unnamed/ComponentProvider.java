package unnamed;

/**
 * Closes a resource passed as an untyped value, and creates a message digest (SignatureVerifier).
 */
public interface ComponentProvider {
    Object closeQuietly(Object resource);

    Object createDigest();
}
