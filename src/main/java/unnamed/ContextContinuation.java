package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation that resumes the wrapped one but reports the given context (Utils.withThreadContext).
 */
public final class ContextContinuation implements Continuation<Object> {
    private final Continuation<Object> uCont;
    private final CoroutineContext context;

    public ContextContinuation(Continuation uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result);
    }
}
