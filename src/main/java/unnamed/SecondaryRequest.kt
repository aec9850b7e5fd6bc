/*
 * Holds five values that Gson fills from the JSON keys named in the annotations; equality, hashing
 * and the text form all use the same five fields, so equal objects get equal hash codes.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SecondaryRequest
{
	@SerializedName("expires")
	private var expires: String? = null

	@SerializedName("lastAccess")
	private var lastAccess: String? = null

	@SerializedName("eTag")
	private var eTag: String? = null

	@SerializedName("hitCount")
	private var hitCount: kotlin.Int = 0

	@SerializedName("comment")
	private var comment: String? = null

	override fun equals(other: kotlin.Any?): Boolean
	{
		if (this === other) return true
		if (other !is SecondaryRequest) return false
		if (expires != other.expires) return false
		if (lastAccess != other.lastAccess) return false
		if (eTag != other.eTag) return false
		if (hitCount != other.hitCount) return false
		if (comment != other.comment) return false

		return true
	}

	override fun hashCode(): kotlin.Int
	{
		// Each step multiplies by 31 and adds the next field, with 0 for a null string: all
		// strings null and hitCount 2 gives 0, 0, 0, 2, then 62.
		var result = expires?.hashCode() ?: 0
		result = 31 * result + (lastAccess?.hashCode() ?: 0)
		result = 31 * result + (eTag?.hashCode() ?: 0)
		// An Int is added directly as its own hash.
		result = 31 * result + hitCount
		result = 31 * result + (comment?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String
	{
		return "SecondaryRequest(expires=$expires, lastAccess=$lastAccess, eTag=$eTag, hitCount=$hitCount, comment=$comment)"
	}
}
