package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.invokeSafely

/**
 * Collects [upstream], then runs the [context] block with the failure cause, or with null
 * once the upstream completed normally.
 */
class FlowWithContext(
    @JvmField val upstream: Flow2,
    @JvmField val context: FlowBlock
) : Flow2 {
    override suspend fun collect(collector: FlowCollector) {
        try {
            // Failures thrown by the upstream or by the downstream collector both reach the catch
            // below.
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The block sees the failure, then the original exception is rethrown so collection
            // still fails.
            invokeSafely(AbortFlowException2(e), this.context, e)
            throw e
        }
        // On normal completion the block emits through a SafeCollector tied to the current
        // coroutine context.
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            this.context.invoke(safeCollector, null)
        } finally {
            // Released even when the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}
