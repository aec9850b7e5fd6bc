/*
 * Handler that never completes normally: each handle call throws whatever
 * ConfigUtils.throwClassCast builds from the first argument. A binding registration runs once when
 * the class loads.
 */
package unnamed;

public final class ThrowingErrorHandler implements ObjectHandler {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        BindingRegistry.register(BindingRegistry.bind(BindingTarget.class, BindingRegistry.withTag(BindingRegistry.bind(BindingTarget.class, new BindingCounter(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ConfigUtils.throwClassCast(obj);
    }
}
