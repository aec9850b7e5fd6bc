/*
 * Pairs a suspending process() with a plain onResult() that takes an untyped result.
 */
package unnamed

interface ResultHandler {
    suspend fun process(): Any?
    fun onResult(result: Any?)
}
