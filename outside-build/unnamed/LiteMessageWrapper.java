/*
 * Thin ProtoLiteBase subclass that returns the inherited defaultInstance as its default and
 * implements clone as copyBuilder().
 */
package unnamed;

public final class LiteMessageWrapper extends ProtoLiteBase implements ProtoMessageOwner {
    public LiteMessageWrapper(com.google.crypto.tink.shaded.protobuf.g gVar) {
        super(gVar);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.g getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
