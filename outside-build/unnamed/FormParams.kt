/*
 * One form parameter: a required name plus an optional value, file name, content type and comment,
 * each serialized under a matching key.
 */
package unnamed

data class Params(
        @SerializedName("name") var name: String,
        @SerializedName("value") var value: String? = null,
        @SerializedName("fileName") var fileName: String? = null,
        @SerializedName("contentType") var contentType: String? = null,
        @SerializedName("comment") var comment: String? = null,
)
