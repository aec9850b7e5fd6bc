/*
 * Singleton encoder that rejects every value; loading the class first registers BoundType bindings
 * nested three levels deep.
 */
package unnamed;

public final class ThrowingConsumer2 implements ValueEncoder {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        final BindingLeaf leaf = new BindingLeaf(1);
        BindingRegistry.build(BindingRegistry.bind(BoundType.class, BindingRegistry.nest(BindingRegistry.bind(BoundType.class, BindingRegistry.nest(BindingRegistry.bind(BoundType.class, leaf), 2)), 3)));
    }

    @Override
    public final void encode(Object first, Object second) {
        // Always ends in an exception built from the first argument; the second argument is never
        // read.
        throw HashUtils.throwClassCast(first);
    }
}
