/*
 * Creates a coroutine from a block without starting it, using this object as both its scope and
 * its completion. runContinuation later hands it to the context's interceptor. Failures while
 * starting fail this coroutine and are rethrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchException

/**
 * Coroutine created inactive; its block is dispatched when [runContinuation] is called.
 */
class ContinuationRunner(parentContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit) :
    LoggingErrorHandler(parentContext, false) {
    val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun runContinuation() {
        try {
            val result = continuation.intercepted()
            result.resumeWithDispatch(Unit)
        } catch (e: Throwable) {
            var cause = e
            // Dispatch failures are unwrapped, so the cause is what gets reported and rethrown,
            // not the wrapper.
            if (cause is DispatchException) {
                cause = cause.cause
            }
            resumeWith(Result.failure(cause))
            throw cause
        }
    }
}
