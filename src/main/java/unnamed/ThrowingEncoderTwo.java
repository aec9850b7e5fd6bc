/*
 * An encoder whose static block registers the longest FieldTag chain of the three, indexes 2 to 6
 * on top of TagValue(1). Its encode always throws, using what HashUtils.throwClassCast gives for
 * the argument.
 */
package unnamed;

public final class ThrowingEncoderTwo implements ObjectEncoder {

    public static final ThrowingEncoderTwo INSTANCE;

    static {
        INSTANCE = new ThrowingEncoderTwo();
        // The innermost bind wraps TagValue(1), and each outer withIndex adds the next index up to
        // 6 before the final bind is registered.
        BindingRegistry.register(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    public ThrowingEncoderTwo() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.throwClassCast(obj);
    }
}
