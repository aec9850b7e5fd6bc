/*
 * ObjectEncoder singleton whose encode always ends in the exception from
 * ConfigUtils.throwClassCast(value) and ignores its second argument. At class load, nested
 * BindingRegistry calls start from BindingCounter(1) and apply annotate with BindingTarget and
 * withTag six times.
 */
package unnamed;

public final class ThrowingDispatcher implements ObjectEncoder {

    public static final ThrowingDispatcher INSTANCE = new ThrowingDispatcher();

    @Override
    public final void encode(Object value, Object ignored) {
        throw ConfigUtils.throwClassCast(value);
    }

    static {
        Class<BindingTarget> cls = BindingTarget.class;
        Class<BindingTarget> cls2 = BindingTarget.class;
        Class<BindingTarget> cls3 = BindingTarget.class;
        Class<BindingTarget> cls4 = BindingTarget.class;
        Class<BindingTarget> cls5 = BindingTarget.class;
        Class<BindingTarget> cls6 = BindingTarget.class;
        // Tags go from 2 innermost to 7 outermost, with one more annotate wrapping the result
        // before build.
        BindingRegistry.build(BindingRegistry.annotate(BindingTarget.class, BindingRegistry.withTag(BindingRegistry.annotate(cls6, BindingRegistry.withTag(BindingRegistry.annotate(cls5, BindingRegistry.withTag(BindingRegistry.annotate(cls4, BindingRegistry.withTag(BindingRegistry.annotate(cls3, BindingRegistry.withTag(BindingRegistry.annotate(cls2, BindingRegistry.withTag(BindingRegistry.annotate(cls, new BindingCounter(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
