/*
 * The same pattern as the other throwing encoders, with a shorter chain. The static block
 * registers FieldTag bindings with indexes 2 to 4 on top of TagValue(1), and encode always throws.
 */
package unnamed;

public final class ThrowingEncoderThree implements ObjectEncoder {

    public static final ThrowingEncoderThree INSTANCE;

    static {
        INSTANCE = new ThrowingEncoderThree();
        BindingRegistry.register(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, new TagValue(1)), 2)), 3)), 4)));
    }

    public ThrowingEncoderThree() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.throwClassCast(obj);
    }
}
