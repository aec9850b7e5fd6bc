/*
 * A shared no-op continuation that reports an empty coroutine context and discards whatever
 * resumeWith receives.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    public static final EmptyCoroutineContext CONTEXT = EmptyCoroutineContext.a;

    @Override
    public final CoroutineContext getContext() {
        return CONTEXT;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
