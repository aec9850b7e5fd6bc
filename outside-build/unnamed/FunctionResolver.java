package unnamed;

/**
 * Creates an engine instance (a provider) for an algorithm name.
 */
public interface FunctionResolver {
    Object createProvider(String name);
}
