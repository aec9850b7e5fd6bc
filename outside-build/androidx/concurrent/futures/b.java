package androidx.concurrent.futures;

import unnamed.SettableFuture;

/**
 * The completer of a SettableFuture (FutureUtils.nonCancellationPropagating): a names the future
 * in its description, b is the future it completes, c is completed when b is cancelled.
 */
public final class b {
    public Object a;
    public SettableFuture b;
    public ResolvableFuture c;
}
