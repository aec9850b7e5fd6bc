/*
 * Keeps the byte value given to ProtoLiteBase, returns it from getBytes, and implements clone
 * through the base copy().
 */
package unnamed;

public final class ProtoBytesWrapper extends ProtoLiteBase implements ProtoMessageOwner {

    public ProtoBytesWrapper(com.google.crypto.tink.shaded.protobuf.g bytes) {
        super(bytes);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.g getBytes() {
        return bytes;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
