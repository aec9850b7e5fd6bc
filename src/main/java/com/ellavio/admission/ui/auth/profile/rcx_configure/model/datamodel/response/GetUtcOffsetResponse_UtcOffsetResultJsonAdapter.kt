/*
 * Maps UtcOffsetResult to and from a JSON object with a single integer member, offset. The value
 * is read through a boxed Int adapter, so a null offset can be held as null. fromJson picks the
 * plain constructor when offset appeared. When it did not, it passes the presence mask to a cached
 * reflective default-argument constructor. toJson writes offset back through the same adapter.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonAdapterErrors

class GetUtcOffsetResponse_UtcOffsetResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUtcOffsetResponse.UtcOffsetResult>() {
    @Volatile
    private var constructorRef: Constructor<GetUtcOffsetResponse.UtcOffsetResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("offset")

    /**
     * javaObjectType asks for java.lang.Integer rather than the primitive int, matching the
     * nullable Int? type of the adapter.
     */
    private val offsetAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "offset")

    /**
     * 58 = 21 for the prefix + 36 for GetUtcOffsetResponse.UtcOffsetResult + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("GetUtcOffsetResponse.UtcOffsetResult")
            .append(')') }

    override fun fromJson(reader: JsonReader): GetUtcOffsetResponse.UtcOffsetResult {
        var offset: Int? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    offset = this.offsetAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"offset":3} clears bit 1 and gives -2; {} leaves -1, so the offset parameter
        // takes its declared default through the reflective path.
        if (mask0 == -2) {
            return GetUtcOffsetResponse.UtcOffsetResult(offset = offset)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<GetUtcOffsetResponse.UtcOffsetResult> = this.constructorRef
            ?: GetUtcOffsetResponse.UtcOffsetResult::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The boxed Integer, the primitive int mask and the null marker line up with the parameter
        // types looked up just above.
        return localConstructor.newInstance(offset, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetUtcOffsetResponse.UtcOffsetResult?) {
        if (value_ == null) {
                JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.beginObject()
        writer.name("offset")
        this.offsetAdapter.toJson(writer, value_.offset)
        writer.endObject()
    }
}
