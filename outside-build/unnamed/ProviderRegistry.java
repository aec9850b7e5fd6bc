/*
 * Returns the ClassProvider for a class, or reports whether one exists.
 */
package unnamed;

public interface ProviderRegistry {

    ClassProvider getProvider(Class<?> cls);

    boolean hasProvider(Class<?> cls);
}
