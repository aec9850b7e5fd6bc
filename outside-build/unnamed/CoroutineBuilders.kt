/*
 * Starts coroutine tasks in a TaskScope and runs a block under a changed context. launchAsync and
 * startCoroutine both derive a new context from the scope and start a task object that they return
 * to the caller. runBlockingWithContext suspends its caller, merges the requested context into the
 * caller's context, and picks one of three ways to run the block. If the context is unchanged, the
 * block runs on the current thread. If only non-dispatcher elements changed, the block runs on the
 * current thread with the thread context swapped. If the dispatcher changed, the block is
 * dispatched through that dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchException

/**
 * Starts the block at once with DEFAULT start in a DeferredTask built on the scope's context plus
 * nothing extra. The task is returned right away while the block runs, and it later holds the
 * block's result.
 */
fun launchAsync(
        scope: TaskScope,
        block: suspend TaskScope.() -> Any?
    ): DeferredTask {
        val newContext = ThreadContextSupport.newContextFor(scope, EmptyCoroutineContext)
        val coroutine = DeferredTask(newContext, true)
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
        return coroutine
    }

/** Creates the task; a lazy start only registers the block, any other start runs it right away. */
fun startCoroutine(
    scope: TaskScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend TaskScope.() -> Unit
): StandaloneTask {
    val newContext = ThreadContextSupport.newContextFor(scope, context)
    val coroutine: StandaloneTask =
        if (start == CoroutineStart.LAZY) GoneError(newContext, block) else StandaloneTask(newContext, true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * Returns the block's result directly when it finishes without suspending. Otherwise it returns
 * COROUTINE_SUSPENDED, and uCont is resumed later by the coroutine object created on the chosen
 * path.
 */
suspend fun <T> runBlockingWithContext(context: CoroutineContext, block: suspend TaskScope.() -> T): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldContext = uCont.context
        // Combined context of the caller and the requested elements
        val newContext: CoroutineContext =
            if (!context.fold(false, ContextFoldOperation(2))) oldContext + context
            else ThreadContextSupport.foldContexts(oldContext, context, false)
        kotlinx.coroutines.b.c(newContext)
        // Fast path #1 -- the context did not change
        if (newContext === oldContext) {
            // Same context: the block starts undispatched on the current thread inside a
            // ScopedTask that completes into uCont.
            val coroutine = ScopedTask(uCont, newContext)
            CoroutineUtils3.startUndispatched(coroutine, true, coroutine, block)
        } else {
            val dispatcherKey = DispatcherKey.INSTANCE
            // Fast path #2 -- same dispatcher, only the thread context has to be switched
            if (newContext[dispatcherKey] == oldContext[dispatcherKey]) {
                // Same dispatcher but different thread-context elements: the elements are
                // installed before the block starts and restored in finally, so the caller's
                // thread state returns even if the block throws.
                val inlineCoroutine = ThreadLocalState(uCont, newContext)
                val threadContext = inlineCoroutine.context
                val state = ThreadContextHelper.updateThreadContext(threadContext, null)
                try {
                    CoroutineUtils3.startUndispatched(inlineCoroutine, true, inlineCoroutine, block)
                } finally {
                    ThreadContextHelper.restoreThreadContext(threadContext, state)
                }
            } else {
                // Slow path -- different dispatcher
                val coroutine = CompletedFailure(uCont, newContext)
                // Different dispatcher: the block is bound to the coroutine and resumed through
                // its interceptor so it runs on the new dispatcher. If dispatching throws, the
                // throwable (unwrapped when it is a DispatchException) both fails the coroutine
                // and propagates to the caller.
                try {
                    DispatchedResume.resumeCancellable(
                        ContinuationSupport.intercepted((block as BaseContinuationImpl).o(coroutine, coroutine)),
                        Unit
                    )
                } catch (e: Throwable) {
                    var caught = e
                    if (caught is DispatchException) caught = caught.a
                    coroutine.resumeWith(Result.failure(caught))
                    throw caught
                }
                // If the coroutine has not finished yet, the caller is suspended. If it already
                // finished, a FailedCompletion state is rethrown and any other state is returned
                // as the result.
                if (coroutine.trySuspend()) CoroutineSingletons.COROUTINE_SUSPENDED else {
                    val result = CompletionState.unbox(coroutine.stateValue())
                    if (result is FailedCompletion) throw result.cause
                    result
                }
            }
        }
    }
