package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Future that is done from the start with its value (FutureUtils.immediateFuture); NULL holds null.
 */
public final class ImmediateFuture extends AbstractResolvableFuture {
    public static final ImmediateFuture NULL = new ImmediateFuture(0, null);

    public final int kind;

    public ImmediateFuture(int kind, Object value) {
        this.kind = kind;
        set(value);
    }
}
