package unnamed;

/**
 * The component a ServiceClient is built on (SignatureVerifier.create gets it from the container).
 */
public final class ServiceDependency {
}
