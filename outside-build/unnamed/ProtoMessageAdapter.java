/*
 * Adds nothing to ProtoMessageBase; it only forwards the constructor argument.
 */
package unnamed;

public final class ProtoMessageAdapter extends ProtoMessageBase {

    public ProtoMessageAdapter(androidx.datastore.preferences.protobuf.f fVar) {
        super(fVar);
    }
}
