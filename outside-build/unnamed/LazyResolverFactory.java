/*
 * Builds a lazy resolver from the components and resolver, passing false. A null argument throws
 * NullPointerException.
 */
package unnamed;

public abstract class LazyResolverFactory {
    public static final kotlin.reflect.jvm.internal.impl.load.java.lazy.b createLazyResolver(i40 components, ParameterResolver resolver) {
        components.getClass();
        resolver.getClass();
        return new kotlin.reflect.jvm.internal.impl.load.java.lazy.b(components, resolver, false);
    }
}
