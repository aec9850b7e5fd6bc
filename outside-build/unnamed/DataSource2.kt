/*
 * Exposes a data flow and a suspending load that applies a transform.
 */
package unnamed

interface DataSource2 {
    val data: Flow2
    suspend fun load(transform: DataTransform): Any?
}
