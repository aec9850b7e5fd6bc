/*
 * When kind is 0, forwards at most limit values from source, counting emissions in an IntRef
 * shared by the inner collector. Any other kind collects the source as a TakeFlow through a
 * ForwardingCollector with the same limit.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TakeFlow<T>(
    @JvmField val source: Flow<T>,
    @JvmField val limit: Int,
    @JvmField val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when(kind) {
            0 -> {
                val counter = Ref.IntRef()
                return source.collect(object : FlowCollector<T> {
                    override suspend fun emit(value: T) {
                        // Values past the limit are dropped while the source keeps emitting; with
                        // limit 2 and values a, b, c, only a and b arrive, and a limit of 0 or
                        // below forwards nothing.
                        if (counter.element >= limit) {
                            return
                        }

                        counter.element++
                        return collector.emit(value)
                    }
                })
            }

            else -> {
                return (source as TakeFlow<T>).collect(ForwardingCollector(collector, limit))
            }
        }

    }
}
