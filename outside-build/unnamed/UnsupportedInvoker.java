/*
 * Provides one shared ObjectEncoder whose encode always throws the exception that
 * ConfigUtils.throwClassCast builds from the first argument. Loading the class also registers a
 * nested binding with BindingRegistry.
 */
package unnamed;

public final class UnsupportedInvoker implements ObjectEncoder {
    public static final UnsupportedInvoker INSTANCE;

    static {
        UnsupportedInvoker unsupportedInvoker = new UnsupportedInvoker();
        INSTANCE = unsupportedInvoker;
        // The binding is built from the inside out. BindingCounter(1) is bound to BindingTarget
        // and given depth 2. That result is bound again and given depth 3, then bound a third time
        // and registered.
        BindingRegistry.register(BindingRegistry.bind(BindingTarget.class,
                BindingRegistry.withDepth(BindingRegistry.bind(BindingTarget.class,
                        BindingRegistry.withDepth(BindingRegistry.bind(BindingTarget.class, new BindingCounter(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ConfigUtils.throwClassCast(obj);
    }
}
