/*
 * Collects upstream through a MappingCollector built with mode 3 for kind 0 and mode 4 for any
 * other kind.
 */
package unnamed

class MappingFlow(
    val upstream: SourceFlow,
    val kind: Int
) : CollectableFlow {
    override suspend fun collect(collector: ValueCollector) {
        when (kind) {
            0 -> upstream.collect(MappingCollector(collector, 3))
            else -> upstream.collect(MappingCollector(collector, 4))
        }
    }
}
