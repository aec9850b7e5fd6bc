/*
 * A Job that is permanently active and cannot be cancelled. Cancel does nothing, start reports
 * false, and every child or completion registration gets back NonDisposableHandle. Joining it or
 * asking for its cancellation exception throws.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement

object NonCancellableJob : AbstractCoroutineContextElement(Job), Job {
    override val isActive: Boolean
        get() = true

    override val isCancelled: Boolean
        get() = false

    /**
     * The job never stops being active, so waiting for it could not finish; join therefore throws
     * instead of suspending forever.
     */
    override suspend fun join() {
        throw UnsupportedOperationException("This job is always active")
    }

    override fun getCancellationException(): CancellationException {
        throw IllegalStateException("This job is always active")
    }

    override fun start(): Boolean = false

    override fun cancel(cause: CancellationException?) {
    }

    override fun attachChild(child: ChildJob): ChildHandle = NonDisposableHandle

    override fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle = NonDisposableHandle

    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle = NonDisposableHandle

    override fun toString(): String {
        return "NonCancellable"
    }
}
