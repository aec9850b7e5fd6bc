/*
 * Holds an optional secondary request for after and for before a request, plus a comment, each
 * tagged with a JSON key.
 */
package unnamed

data class CacheConfig(
    @JsonKey("afterRequest") val afterRequest: SecondaryRequest? = null,
    @JsonKey("beforeRequest") val beforeRequest: SecondaryRequest? = null,
    @JsonKey("comment") val comment: String? = null
) {
    override fun toString(): String =
        "Cache(afterRequest=$afterRequest, beforeRequest=$beforeRequest, comment=$comment)"
}
