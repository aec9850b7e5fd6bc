/*
 * An encoder whose static block registers a FieldTag binding chain with indexes 2 to 5. Its encode
 * always throws, using what HashUtils.throwClassCast gives for the argument.
 */
package unnamed;

public final class ThrowingEncoderOne implements ObjectEncoder {

    public static final ThrowingEncoderOne INSTANCE;

    static {
        INSTANCE = new ThrowingEncoderOne();
        // The chain is built from the inside out: bind TagValue(1), then add index 2 and bind
        // again, up to index 5. It is registered once, when the class loads.
        BindingRegistry.register(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, BindingRegistry.withIndex(BindingRegistry.bind(FieldTag.class, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    public ThrowingEncoderOne() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.throwClassCast(obj);
    }
}
