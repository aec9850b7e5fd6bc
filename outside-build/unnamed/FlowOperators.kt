/*
 * Applies one of five operators to an upstream flow, chosen by kind, when collect is called. Kind
 * 0 runs the transform against a checked collector before passing all upstream values to the
 * original collector. Kind 2 wraps collection so that an abort raised by its own collector ends
 * the flow without an error. The other kinds wrap the downstream collector and let it handle each
 * upstream value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

class FlowOperators(
    val upstream: CollectableFlow,
    val transform: Function2<*, *, *>,
    // selects which operator this flow applies
    val kind: Int
) : CollectableFlow {
    /**
     * Builds the kind-0 operator with the arguments in reverse order.
     */
    constructor(transform: Function2<*, *, *>, upstream: CollectableFlow) : this(upstream, transform, 0)

    override suspend fun collect(collector: ValueCollector) {
        when (kind) {
            0 -> { // runs the action on a checked collector, then collects upstream
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (transform as suspend ValueCollector.() -> Unit)(safeCollector)
                } finally {
                    safeCollector.t()
                }
                // Upstream values go to the original collector, not to safeCollector.
                upstream.collect(collector)
            }
            1 -> {
                val ref = Ref.BooleanRef()
                upstream.collect(kotlinx.coroutines.flow.c(ref, collector, transform))
            }
            2 -> { // stops quietly when the own collector aborts the flow
                val limitCollector = OperatorCollector(collector, transform)
                try {
                    upstream.collect(limitCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort owned by this operator's collector is absorbed. An abort from
                    // a different collector is rethrown so the operator that raised it can handle
                    // it.
                    if (e.a !== limitCollector) throw e
                    kotlinx.coroutines.b.c(coroutineContext)
                }
            }
            3 -> {
                // Kinds 3 and above reuse OperatorCollector and differ only in the mode number
                // passed to it (1 or 2).
                upstream.collect(OperatorCollector(collector, transform, 1))
            }
            else -> {
                upstream.collect(OperatorCollector(collector, transform, 2))
            }
        }
    }
}
