package unnamed;

/**
 * The kind (an int) picks the role of the instance.
 */
public final class TokenStore {
    public final int kind;

    public TokenStore(int kind) {
        this.kind = kind;
    }
}
