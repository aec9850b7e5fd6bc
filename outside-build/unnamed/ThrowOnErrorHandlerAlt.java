/*
 * Encoder that throws the ConfigUtils failure for every object it receives. Loading the class
 * builds a field descriptor annotated with field number 1.
 */
package unnamed;

public final class ThrowOnErrorHandlerAlt implements ObjectEncoder {
    public static final ThrowOnErrorHandlerAlt INSTANCE = new ThrowOnErrorHandlerAlt();

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ConfigUtils.encodingFailure(obj);
    }

    static {
        FieldDescriptors.build(FieldDescriptors.annotate(ProtoField.class, new FieldNumber(1)));
    }
}
