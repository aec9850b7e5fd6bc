package unnamed;

/**
 * Innermost value of the BindingRegistry property maps that the throwing encoders build at class load: a numbered tag.
 */
public final class BindingLeaf {
    public final int tag;

    public BindingLeaf(int tag) {
        this.tag = tag;
    }
}
