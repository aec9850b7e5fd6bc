/*
 * Provides a lazily created main-thread scheduler, a helper that reads the SQL changes() count,
 * and a way to resume continuations. A continuation that is a ContinuationHolder gets its result
 * in one of three ways. It may be stored in the holder's _state and _result and handed to its
 * dispatcher. It may be queued on the current thread's event loop. Otherwise it runs inline with
 * the coroutine's thread context installed and restored, and then queued unconfined events are
 * drained. The two dispatcher wrappers turn any failure of isDispatchNeeded or dispatch into a
 * DispatchException carrying the dispatcher and context.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledExecutorService
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Job

object CoroutineUtils2 {
    /**
     * Volatile so that a scheduler published inside the synchronized block is seen by other
     * threads on the unlocked first read in getScheduler.
     */
    @Volatile
    var mainScheduler: HandlerScheduler? = null

    /**
     * Uses double-checked locking: an existing scheduler is returned without locking, and
     * otherwise the class lock ensures that one HandlerScheduler on the main Looper is created
     * even when threads race here.
     */
    fun getScheduler(): ScheduledExecutorService {
        if (mainScheduler != null) {
            return mainScheduler!!
        }

        synchronized(CoroutineUtils2::class.java) {
            // Checked again under the lock because another thread may have created the scheduler
            // between the first check and acquiring the lock.
            if (mainScheduler == null) {
                mainScheduler = HandlerScheduler(Handler(Looper.getMainLooper()))
            }
        }

        return mainScheduler!!
    }

    /**
     * Steps a fresh statement once and reads column 0, which is the row count of the last
     * modifying statement on that connection, narrowed from Long to Int; use closes the statement
     * even when stepping throws.
     */
    fun changeCount(w: SqlStatementFactory): Int {
        return w.prepareStatement("SELECT changes()").use { c ->
            c.step()
            c.getLong(0).toInt()
        }
    }

    val UNDEFINED: SuspendedMarker = SuspendedMarker("UNDEFINED", 2)
    val REUSABLE_CLAIMED: SuspendedMarker = SuspendedMarker("REUSABLE_CLAIMED", 2)

    /**
     * Resumes the continuation, dispatching it first when it is a [ContinuationHolder]
     * whose dispatcher needs a dispatch.
     */
    public fun <T> Continuation<T>.resumeWithDispatch(result: Result<T>) {
        if (this !is ContinuationHolder) {
            resumeWith(result)
            return
        }

        // A failure is wrapped in CompletedFailure and a success is kept as its raw value, so
        // _result holds the value unwrapped from Result.
        val exception = result.exceptionOrNull()
        val o2 = if (exception == null) result.getOrNull()
        else CompletedFailure(exception, false)

        // The outcome is stored on the holder before dispatchSafely hands it over, and nothing is
        // resumed on this thread.
        if(dispatcher.isDispatchNeededSafely(continuation.context)) {
            _state = 1
            _result = o2
            dispatcher.dispatchSafely(continuation.context, this)
            return
        }

        val event = EventLoops.current()

        // An unconfined loop is already active on this thread: queue instead of nesting
        if(event.useCount >= 4294967296L) {
            _state = 1
            _result = o2
            event.dispatchUnconfined(this)
            return
        }

        // Otherwise this call runs the resumption itself; the use count is raised so nested
        // resumes see an active loop, and the finally block lowers it again whatever happens.
        event.incrementUseCount(true)

        try {
            val e = continuation

            val job = e.context[Job]
            when {
                // A cancelled job overrides the delivered result, and the continuation receives
                // the job's cancellation exception instead.
                job != null && !job.isActive -> {
                    resumeWithException(job.getCancellationException())

                }
                else -> {
                    val countOrElement = countOrElement

                    val context = continuation.context

                    // NO_ELEMENTS means the context has nothing to install, so no thread-local
                    // state is saved.
                    val undefined = ThreadContextHelper.updateContext(context, countOrElement)

                    val threadLocalState =
                        if (undefined !== ThreadContextHelper.NO_ELEMENTS)
                            ThreadContextSupport.saveState(e, context, undefined)

                        else null

                    try {
                        e.resumeWith(result)
                    } finally {
                        // The context is restored when no state was saved or when the saved state
                        // allows it.
                        if (threadLocalState == null || threadLocalState.canRestore())
                            ThreadContextHelper.restoreContext(context, undefined)
                    }
                }
            }

            // Drains each unconfined task queued during this resume before the loop is released.
            while (event.processUnconfinedEvent()) {
            }

        } catch (e: Throwable) {
            // Any throwable from resuming or draining goes to handleFatalException and does not
            // propagate to the caller.
            handleFatalException(e)
        } finally {
            event.decrementUseCount(true)
        }
    }

    public fun CoroutineDispatcher.isDispatchNeededSafely(context: CoroutineContext): Boolean {
        return try {
            isDispatchNeeded(context)
        } catch (e: Throwable) {
            throw DispatchException(e, this, context)
        }
    }

    public fun CoroutineDispatcher.dispatchSafely(context: CoroutineContext, runnable: Runnable) {
        try {
            dispatch(context, runnable)
        } catch (e: Throwable) {
            throw DispatchException(e, this, context)
        }
    }

}
