package unnamed;

/**
 * Client built by SignatureVerifier.create on the ServiceDependency it gets from the component container.
 */
public class ServiceClient {
    public final ServiceDependency dependency;

    public ServiceClient(ServiceDependency dependency) {
        this.dependency = dependency;
    }
}
