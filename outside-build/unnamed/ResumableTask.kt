/*
 * Resumes a suspended continuation as a runnable task. run() installs the continuation's thread
 * context, reads the stored state once through takeState(), and resumes the continuation with
 * either a failure or a value. Subclasses supply delegate and takeState, and may override how a
 * state is split into an exception or a result. In resume modes 1 and 2, an inactive Job turns a
 * successful state into a cancellation. Failures inside run() go to the context's exception
 * handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
internal abstract class ResumableTask(
    @JvmField
    public var resumeMode: Int
) : TaskBase(0, false) {
    /**
     * run() casts this to ContinuationHolder, so any other type ends in handleFatalException.
     */
    public abstract val delegate: Continuation<*>

    /**
     * Only a CompletedFailure counts as failure; any other state, including null, is passed on as
     * a result.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedFailure)?.cause

    /**
     * The cast is unchecked, so the state is handed on as is.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T: Any?> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Called only when a cancellable mode finds the Job inactive, right before the continuation is
     * resumed with that cancellation.
     */
    public open fun onCancellation(cause: CancellationException?) {}

    /**
     * [handleFatalException] is invoked when the classes to support [ResumableTask] didn't work as expected,
     * exceptions cannot be normally handled for some reason.
     */
    public fun handleFatalException(exception: Throwable) {
        val handlerException = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception)
        handleCoroutineException(delegate.context, handlerException)
    }

    public abstract fun takeState(): Any?

    final override fun run() {
        try {
            val delegate = delegate as ContinuationHolder<*>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            // Install the continuation's thread context while it is resumed
            val oldValue = updateThreadContext(context, countOrElement)
            // An undispatched completion is recorded only when the context has thread elements to
            // install.
            val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val cause = getExceptionalResult(state)
                // Resume modes 1 and 2 are cancellable
                val job = if (cause == null && (resumeMode == 1 || resumeMode == 2)) context[Job] else null
                // Example: mode 1, a success state and a cancelled Job give onCancellation(cause),
                // then a failure resume. A failure state skips the Job check.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (cause != null) continuation.resumeWith(Result.failure(cause))
                    else continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // This is inside finally, so the context is restored even when resumption throws.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // The wrapped cause is reported, not the DispatchException itself.
            handleCoroutineException(delegate.context, e.cause)
        } catch (e: Throwable) {
            // Any other throwable, including a failed cast of delegate, is treated as a fault in
            // the machinery.
            handleFatalException(e)
        }
    }
}
