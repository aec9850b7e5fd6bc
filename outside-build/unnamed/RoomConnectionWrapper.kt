/*
 * Implements Connection by casting delegate on every access. Kind 0 treats it as the coroutines
 * type and any other value as the driver type. A delegate that does not match kind throws
 * ClassCastException.
 */
package unnamed

// Forwards to one of two Room connection types, chosen by kind.
class RoomConnectionWrapper(val kind: Int, val delegate: Any) : Connection {
    override val state: SqlStatementFactory
        get() = when (kind) {
            0 -> (delegate as androidx.room.coroutines.c).a
            else -> (delegate as androidx.room.driver.a).a
        }

    /**
     * Passes sql and the callback through unchanged and returns the delegate's result.
     */
    suspend fun sendRequest(sql: String, sendRequest: (Any?) -> Any?): Any? {
        return when (kind) {
            0 -> (delegate as androidx.room.coroutines.c).d(sql, sendRequest)
            else -> (delegate as androidx.room.driver.a).d(sql, sendRequest)
        }
    }
}
