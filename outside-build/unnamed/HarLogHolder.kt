/*
 * Wraps a HarLog built from HTTP transactions and creator info, and bases equality, hashing and
 * printing only on that log, so two Har objects match exactly when their logs do.
 */
package unnamed

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

class Har(entries: List<HttpTransaction>, info: HarCreator) {
    /**
     * Serialized under the key log.
     */
    @SerializedName("log")
    private val log: HarLog = HarLog(entries, info)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Har) {
            return false
        }
        if (log != other.log) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return log.hashCode()
    }

    override fun toString(): String {
        return "Har(log=$log)"
    }
}
