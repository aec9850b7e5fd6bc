/*
 * Encoder whose encode throws the exception that ConfigUtils.throwClassCast builds from its input.
 * Class loading builds three nested levels of binding maps around a base counter of 1.
 */
package unnamed;

public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    // Builds the nested field property maps at class load; the result is not kept.
    static {
        Class<BindingTarget> firstKey = BindingTarget.class;
        Class<BindingTarget> secondKey = BindingTarget.class;
        Class<BindingTarget> thirdKey = BindingTarget.class;
        // Nesting runs from the inside out: the counter map gets derived value 2, its wrapper gets
        // 3, and the outer wrapper gets 4, before finish is called.
        BindingRegistry.finish(BindingRegistry.createMap(BindingTarget.class, BindingRegistry.deriveValue(BindingRegistry.createMap(thirdKey, BindingRegistry.deriveValue(BindingRegistry.createMap(secondKey, BindingRegistry.deriveValue(BindingRegistry.createMap(firstKey, new BindingCounter(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Throws for every input, so this encoder can never write anything.
        throw ConfigUtils.throwClassCast(obj);
    }
}
