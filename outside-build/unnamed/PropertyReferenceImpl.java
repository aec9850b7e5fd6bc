/*
 * Wraps a kotlin.reflect.jvm.internal.q as a two-argument function. d and t both return the
 * wrapped reference. call takes the value of its j, casts it to this class and forwards both
 * arguments to that object's h.
 */
package unnamed;

public final class PropertyReferenceImpl extends kotlin.reflect.jvm.internal.r implements BinaryFunction {

    public final kotlin.reflect.jvm.internal.q reference;

    public PropertyReferenceImpl(kotlin.reflect.jvm.internal.q reference) {
        this.reference = reference;
    }

    @Override
    public final ReflectedProperty d() {
        return reference;
    }

    @Override
    public final Object call(Object a, Object b) {
        return ((PropertyReferenceImpl) reference.j.getValue()).h(a, b);
    }

    @Override
    public final kotlin.reflect.jvm.internal.t t() {
        return reference;
    }

}
