/*
 * Declares a closeable resource with one suspending, generic fetch taking a flag and a Callback.
 */
package unnamed

interface TransactionDao : AutoCloseable {
    suspend fun <R> fetch(flag: Boolean, block: Callback): R
}
