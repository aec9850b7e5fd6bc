/*
 * An ObjectEncoder singleton whose class initializer registers a nested tagged binding, and whose
 * encode always ends in an exception.
 */
package unnamed;

public final class ThrowingHandler2 implements ObjectEncoder {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        // Three BindingTarget bindings are nested, tagged 2 and then 3, around a counter of 1.
        BindingRegistry.register(BindingRegistry.forClassWith(BindingTarget.class, BindingRegistry.withTag(BindingRegistry.forClassWith(BindingTarget.class, BindingRegistry.withTag(BindingRegistry.forClassWith(BindingTarget.class, new BindingCounter(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Whatever exception throwClassCast returns is thrown.
        throw ConfigUtils.throwClassCast(value);
    }
}
