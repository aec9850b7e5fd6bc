/*
 * JSON name/value pair with an optional comment, which the public two-argument constructor sets to
 * null.
 */
package unnamed

data class QueryString private constructor(
    @field:JsonName("name")
    val name: String,

    @field:JsonName("value")
    val value: String,

    @field:JsonName("comment")
    val comment: String?
) {

    constructor(name: String, value: String) : this(name, value, null)
}
