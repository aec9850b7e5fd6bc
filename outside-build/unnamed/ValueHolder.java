package unnamed;

/**
 * Holds one value; kind tells the holders apart.
 */
public class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
    }
}
