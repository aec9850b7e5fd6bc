package unnamed;

/**
 * Creates the named instance from the installed security providers.
 */
public interface ProviderPolicy {
    Object getInstance(String name);
}
