package unnamed;

public class ContextKeyTag {
    public final int kind;

    public ContextKeyTag(int kind) {
        this.kind = kind;
    }
}
