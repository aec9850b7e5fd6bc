package unnamed;

/**
 * Node provider used from API level 26.
 */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(TaggedDelegate compat) {
        super(compat);
    }
}
