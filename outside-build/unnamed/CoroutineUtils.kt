package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

object CoroutineUtils {
    /**
     * Reuses the continuation claimed from a [ContinuationHolder] when its state can be reset,
     * otherwise creates a new one.
     */
    @JvmStatic
    fun getCancellableContinuation(continuation: Continuation<Any?>): CancellableContinuationImpl<*> {
        // Only a ContinuationHolder can offer a reusable continuation. Continuations made for it
        // use mode 2, and all others use mode 1.
        if (continuation is ContinuationHolder) {
            val claimed = continuation.claimReusableCancellableContinuation()
            return if (claimed != null) {
                // A claimed continuation whose state cannot be reset is dropped, and a fresh one
                // is created.
                if (!claimed.resetStateReusable()) CancellableContinuationImpl(continuation, 2) else claimed
            } else CancellableContinuationImpl(continuation, 2)
        }
        return CancellableContinuationImpl(continuation, 1)
    }

    /**
     * Registers a [LifecycleStateObserver] for [state] on [lifecycle], through [dispatcher] when
     * [immediate] is set, and suspends until the observer resumes the continuation.
     */
    @JvmStatic
    suspend fun awaitLifecycleState(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        immediate: Boolean,
        dispatcher: CoroutineDispatcher,
        observer: FragmentListener,
    ): Any? =
        suspendCancellableCoroutine { cont ->
            val stateObserver = LifecycleStateObserver(state, lifecycle, cont, observer)
            // When immediate is set, registration is posted to the dispatcher instead of running
            // in the caller's frame.
            if (immediate) {
                dispatcher.dispatch(
                    EmptyCoroutineContext,
                    Runnable { lifecycle.addObserver(stateObserver) })
            } else lifecycle.addObserver(stateObserver)
            // The handler gets the dispatcher and lifecycle so the observer can be removed from
            // the lifecycle if the wait is cancelled.
            cont.invokeOnCancellation(ObserverRemovalHandler(dispatcher, lifecycle, stateObserver))
        }
}
