// Stand-in: the shrunk app's completer of androidx.concurrent.futures (minified name b), as unnamed.FutureUtils calls it; the served CallbackToFutureAdapter.Completer keeps these members non-public.
package androidx.concurrent.futures;

import unnamed.SettableFuture;

/**
 * The completer of a SettableFuture (FutureUtils.nonCancellationPropagating): a names the future
 * in its description, b is the future it completes, c is completed when b is cancelled;
 * a(value) and b(error) complete it.
 */
public final class b {
    public Object a;
    public SettableFuture b;
    public ResolvableFuture c;

    /** Completes the future with the value; the completer then lets go of it. */
    public boolean a(Object value) {
        SettableFuture future = b;
        boolean done = future != null && future.set(value);
        if (done) {
            a = null;
            b = null;
            c = null;
        }
        return done;
    }

    /** Fails the future with the error; the completer then lets go of it. */
    public boolean b(Throwable error) {
        SettableFuture future = b;
        boolean done = future != null && future.setException(error);
        if (done) {
            a = null;
            b = null;
            c = null;
        }
        return done;
    }
}
