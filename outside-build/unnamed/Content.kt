/*
 * Holds a content record whose fields map to JSON keys through JsonName; every property is
 * private.
 */
package unnamed

data class Content(
    @field:JsonName("size") private val size: Long?,
    @field:JsonName("compression") private val compression: Int? = null,
    @field:JsonName("mimeType") private val mimeType: String,
    @field:JsonName("text") private val text: String?,
    @field:JsonName("encoding") private val encoding: String? = null,
    @field:JsonName("comment") private val comment: String? = null
){
    companion object {
        /**
         * EMPTY leaves encoding and comment at their null defaults.
         */
        @JvmField
        val EMPTY = Content(0L, 0, "text/plain", "")
    }
}
