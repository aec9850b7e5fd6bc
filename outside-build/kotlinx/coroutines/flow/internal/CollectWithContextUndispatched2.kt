package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Hands the collector to the operator's own flowCollect.
internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(collector: FlowCollector<T>) {
    // No context switch is made here; flowCollect runs in the caller's coroutine.
    flowCollect(collector)
}
