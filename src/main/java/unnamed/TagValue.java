package unnamed;

/**
 * Innermost value of the BindingRegistry property maps that the throwing encoders build at class load: a numbered tag.
 */
public final class TagValue {
    public final int tag;

    public TagValue(int tag) {
        this.tag = tag;
    }
}
