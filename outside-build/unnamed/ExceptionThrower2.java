/*
 * Singleton ValueEncoder whose throwException always throws what Failures.unsupported builds for
 * the given object; loading the class registers an EncodedField binding with FieldTag 1 and index
 * 2.
 */
package unnamed;

public final class ExceptionThrower2 implements ValueEncoder {
    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    @Override
    public final void throwException(Object obj, Object objectEncoderContext) {
        throw Failures.unsupported(obj);
    }

    static {
        Class<EncodedField> fieldType = EncodedField.class;
        BindingRegistry.register(BindingRegistry.bind(EncodedField.class,
                BindingRegistry.withIndex(BindingRegistry.bind(fieldType, new FieldTag(1)), 2)));
    }

}
