package unnamed;

/**
 * Innermost value of the property maps built by PropertyMaps: a numbered tag.
 */
public final class z54 {
    public final int tag;

    public z54(int tag) {
        this.tag = tag;
    }
}
