package unnamed;

/**
 * Innermost value of the BindingRegistry property maps that the throwing encoders build at class load: a numbered tag.
 */
public final class BindingCounter {
    public final int tag;

    public BindingCounter(int tag) {
        this.tag = tag;
    }
}
