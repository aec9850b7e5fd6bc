package unnamed;

/**
 * Innermost value of the property maps built by PropertyMaps: a numbered tag.
 */
public final class PropertyTag {
    public final int tag;

    public PropertyTag(int tag) {
        this.tag = tag;
    }
}
