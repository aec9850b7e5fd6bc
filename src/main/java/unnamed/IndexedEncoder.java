package unnamed;

/**
 * Encoder handle of one kind (an int) over a TokenStore.
 */
public final class IndexedEncoder implements EncoderHandle {
    public final int kind;
    public final TokenStore store;

    public IndexedEncoder(int kind, TokenStore store) {
        this.kind = kind;
        this.store = store;
    }
}
