/*
 * ObjectEncoder singleton whose encode always ends in the exception from
 * ConfigUtils.throwClassCast(value). At class load, nested BindingRegistry calls start from
 * BindingCounter(1) and alternate annotate with BindingTarget and withTag.
 */
package unnamed;

public final class ThrowingHandler4 implements ObjectEncoder {

    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    @Override
    public final void encode(Object value, Object ignored) {
        throw ConfigUtils.throwClassCast(value);
    }

    static {
        Class<BindingTarget> cls = BindingTarget.class;
        Class<BindingTarget> cls2 = BindingTarget.class;
        Class<BindingTarget> cls3 = BindingTarget.class;
        Class<BindingTarget> cls4 = BindingTarget.class;
        // Tags go from 2 innermost to 5 outermost, with one final annotate wrapping the result
        // before build.
        BindingRegistry.build(BindingRegistry.annotate(BindingTarget.class, BindingRegistry.withTag(BindingRegistry.annotate(cls4, BindingRegistry.withTag(BindingRegistry.annotate(cls3, BindingRegistry.withTag(BindingRegistry.annotate(cls2, BindingRegistry.withTag(BindingRegistry.annotate(cls, new BindingCounter(1)), 2)), 3)), 4)), 5)));
    }
}
