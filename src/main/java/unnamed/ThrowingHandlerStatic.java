/*
 * An ObjectEncoder singleton that registers an EncodedType binding tagged 1 when loaded; its
 * encode always throws.
 */
package unnamed;

public final class ThrowingHandlerStatic implements ObjectEncoder {
    public static final ThrowingHandlerStatic INSTANCE = new ThrowingHandlerStatic();

    static {
        BindingRegistry.register(BindingRegistry.forClass(EncodedType.class, new TagValue(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Whatever exception throwClassCast returns is thrown.
        throw ConfigUtils.throwClassCast(value);
    }
}
