/*
 * Runs a coroutine body directly in the caller's frame and turns its immediate outcome into a
 * return value. It returns COROUTINE_SUSPENDED when the body suspends or the job still waits for
 * children. It returns the unboxed result on success and throws the cause on failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

object CoroutineUtils3 {
    const val ZERO = 0

    @JvmStatic
    fun startUndispatched(
        coroutine: ScopeJob,
        unconfined: Boolean,
        skipCancellationCheck: Any?,
        block: BinaryCallback
    ): Any? {
        var wrappedException: Any?
        try {
            // Plain lambdas go through LambdaStarter; continuation-based blocks are checked for
            // two parameters and invoked with the receiver and the coroutine.
            wrappedException = if (block !is BaseContinuationImpl) {
                LambdaStarter.startWrapped(block, skipCancellationCheck, coroutine)
            } else {
                ArityCheck.ensure(2, block)
                block.invoke(skipCancellationCheck, coroutine)
            }
        } catch (e: DispatchException) {
            val cause = e.cause
            // The job is failed with the dispatch error's cause before that cause is rethrown.
            coroutine.finishExceptionally(FailedState(cause, false))
            throw cause
        } catch (t: Throwable) {
            // Any other throwable is wrapped so it passes through the same completion path as a
            // normal result.
            wrappedException = FailedState(t, false)
        }
        val suspended = COROUTINE_SUSPENDED
        if (wrappedException !== suspended) {
            val result = coroutine.tryMakeCompleting(wrappedException)
            if (result !== JobStates.WAITING_CHILDREN) {
                coroutine.afterUndispatchedCompletion()
                if (result is FailedState) {
                    // When unconfined is true every failure is rethrown as is.
                    if (!unconfined) {
                        val ex = result.cause
                        // A timeout raised by this very coroutine yields the block's own result
                        if (ex is TimeoutCancellationException && ex.coroutine === coroutine) {
                            if (wrappedException is FailedState) {
                                throw wrappedException.cause
                            }
                            return wrappedException
                        }
                    }
                    throw result.cause
                }
                return JobStates.unbox(result)
            }
        }
        return suspended
    }
}
