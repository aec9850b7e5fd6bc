/*
 * Turns callback-based Retrofit calls into suspending functions. Both await extensions enqueue the
 * call with a callback object that wraps the continuation, and they cancel the call if the
 * coroutine is cancelled first.
 */
package retrofit2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ContinuationTask
import unnamed.DispatchersHolder
import unnamed.Storage
import unnamed.TaggedDelegate

/**
 * Enqueues the call and suspends until its callback resumes the coroutine.
 * Cancelling the coroutine cancels the call.
 */
suspend fun <T : Any> Call<T>.awaitResult(): Result<T> {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            cancel()
        }
        enqueue(TaggedDelegate(24, cont))
    }
}

/**
 * Same shape as awaitResult, but a Storage object wraps the continuation and the result type is
 * Response.
 */
suspend fun <T : Any> Call<T>.awaitResponse(): Response<T> {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            cancel()
        }

        enqueue(Storage(24, cont))
    }
}

suspend fun suspendAndThrow(e: Throwable): Nothing {
    // Returning COROUTINE_SUSPENDED keeps the caller suspended until the dispatched task resumes
    // it. That task holds the continuation and the throwable, and the Nothing return type means
    // this never completes normally.
    suspendCoroutineUninterceptedOrReturn<Nothing> { cont ->
        DispatchersHolder.dispatcher.dispatch(cont.context, ContinuationTask(7, cont, e))
        COROUTINE_SUSPENDED
    }
}
