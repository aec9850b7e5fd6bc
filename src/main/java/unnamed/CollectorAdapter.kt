package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of a flow to [collector]; [arity] is the number of arguments the wrapped callback takes. */
class CollectorAdapter<T>(private val collector: FlowCollector<T>, private val arity: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)
}
