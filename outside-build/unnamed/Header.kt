/*
 * Holds a Gson-serialized name and value pair with an optional comment, and compares and hashes
 * headers by all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Header private constructor(

    @SerializedName("name")
    private val name: String,
    @SerializedName("value")
    private val value: String,
    @SerializedName("comment")
    private val comment: String? = null,

) {


    /**
     * Copies name and value from the pair and leaves comment null; the pair's value must be
     * non-null, or !! throws NullPointerException.
     */
    constructor(
        ne: NameValuePair
    ): this(
        name = ne.name,value= ne.value!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        // A null comment contributes 0, so two headers that both lack a comment hash alike when
        // their names and values match.
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Header(name=$name, value=$value, comment=$comment)"
    }
}
