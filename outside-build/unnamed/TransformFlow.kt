/*
 * Collects source and forwards a value only when handler does not judge its transform key equal to
 * the previously forwarded key.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformFlow<T>(
    @JvmField val source: Flow<T>,
    @JvmField val transform: (T) -> Any?,
    @JvmField val handler: (Any?, Any?) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // NONE means nothing has been forwarded yet, so the first value always passes, even with a
        // null key; with an equality handler, keys 1, 1, 2 forward the first and third values.
        var previous: Any? = FlowSymbols.NONE

        // Emits a value only when its key differs from the previous one
        val collector2 = object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val key = transform(value)
                if (previous === FlowSymbols.NONE || !handler(previous, key)) {
                    previous = key
                    collector.emit(value)
                }
            }
        }

        source.collect(collector2)
    }
}
