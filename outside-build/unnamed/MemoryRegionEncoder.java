/*
 * Writes a binary image record into an encoder context as four named fields: base address, size,
 * name and uuid. It uses one shared instance and descriptors built once when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class MemoryRegionEncoder implements ObjectEncoder {

    public static final FieldDescriptor BASE_ADDRESS_DESCRIPTOR;

    public static final FieldDescriptor NAME_DESCRIPTOR;

    public static final FieldDescriptor SIZE_DESCRIPTOR;

    public static final FieldDescriptor UUID_DESCRIPTOR;

    public static final MemoryRegionEncoder INSTANCE;

    static {
        INSTANCE = new MemoryRegionEncoder();
        BASE_ADDRESS_DESCRIPTOR = FieldDescriptor.of("baseAddress");
        SIZE_DESCRIPTOR = FieldDescriptor.of("size");
        NAME_DESCRIPTOR = FieldDescriptor.of("name");
        UUID_DESCRIPTOR = FieldDescriptor.of("uuid");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BinaryImage image = (BinaryImage) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(BASE_ADDRESS_DESCRIPTOR, ((BinaryImageValue) image).baseAddress);
        objectEncoderContext.add(SIZE_DESCRIPTOR, ((BinaryImageValue) image).size);
        objectEncoderContext.add(NAME_DESCRIPTOR, ((BinaryImageValue) image).name);
        // The uuid is sent as its UTF-8 bytes, or as null when the image has none.
        objectEncoderContext.add(UUID_DESCRIPTOR, ((BinaryImageValue) image).uuid != null ? ((BinaryImageValue) image).uuid.getBytes(ReportCharsets.UTF_8) : null);
    }
}
