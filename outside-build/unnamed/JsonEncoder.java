/*
 * Encodes a FormatRecord by writing its format value into an ObjectEncoderContext under one
 * "format" field descriptor.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class JsonEncoder implements ObjectEncoder {
    public static final JsonEncoder INSTANCE = new JsonEncoder();
    public static final FieldDescriptor FORMAT_FIELD;

    static {
        // The property map is built once at class load and frozen before the descriptor takes it,
        // so every encode call shares one descriptor.
        HashMap properties = BindingRegistry.createMap(BindingTarget.class, new BindingCounter(1));
        FORMAT_FIELD = new FieldDescriptor("format", StringDecoder2.freezeMap(properties));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(FORMAT_FIELD, ((FormatRecord) obj).format);
    }
}
