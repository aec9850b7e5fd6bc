/*
 * Submits the key to a KeyedStore from a suspending extension, passing a SharedLambda.
 */
package unnamed

const val DEFAULT_FLAG: Int = 0

suspend fun KeyedStore.awaitKey(key: String) {
    submit(key, SharedLambda(12))
}
