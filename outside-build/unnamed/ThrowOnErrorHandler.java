/*
 * Encoder that rejects every value by throwing the failure that ConfigUtils builds for the object.
 * Loading the class builds a field descriptor annotated with field number 1 and then with the
 * value 2.
 */
package unnamed;

public final class ThrowOnErrorHandler implements ObjectEncoder {
    public static final ThrowOnErrorHandler INSTANCE = new ThrowOnErrorHandler();

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ConfigUtils.encodingFailure(obj);
    }

    static {
        Class<ProtoField> fieldClass = ProtoField.class;
        // The inner call annotates first and the value 2 is applied to that result before the
        // outer annotate and build.
        FieldDescriptors.build(FieldDescriptors.annotate(ProtoField.class, FieldDescriptors.withValue(FieldDescriptors.annotate(fieldClass, new FieldNumber(1)), 2)));
    }
}
