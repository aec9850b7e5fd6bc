/*
 * Maps GetUtcOffsetResponse to and from a JSON object with one member, utcOffsetResult, whose
 * nested object is handled by the adapter Moshi supplies for UtcOffsetResult. fromJson tracks
 * presence with a one-bit mask. It calls the plain constructor when the member appeared and a
 * cached reflective default-argument constructor when it did not. toJson always writes the member
 * name and passes the value, null or not, to the nested adapter.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonAdapterErrors

class GetUtcOffsetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUtcOffsetResponse>() {
    @Volatile
    private var constructorRef: Constructor<GetUtcOffsetResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("utcOffsetResult")

    private val utcOffsetResultAdapter: JsonAdapter<GetUtcOffsetResponse.UtcOffsetResult?> =
        moshi.adapter(GetUtcOffsetResponse.UtcOffsetResult::class.java,
        emptySet(), "utcOffsetResult")

    /**
     * Capacity 42 is the length of the string built here: 21 for the prefix, 20 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetUtcOffsetResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetUtcOffsetResponse {
        var utcOffsetResult: GetUtcOffsetResponse.UtcOffsetResult? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    utcOffsetResult = this.utcOffsetResultAdapter.fromJson(reader)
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
        // -2 is -1 with bit 1 cleared, meaning utcOffsetResult was present even if its value was
        // null; an object lacking it leaves -1 and gets the declared default.
        if (mask0 == -2) {
            return GetUtcOffsetResponse(utcOffsetResult = utcOffsetResult)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<GetUtcOffsetResponse> = this.constructorRef
            ?: GetUtcOffsetResponse::class.java.getDeclaredConstructor(
                GetUtcOffsetResponse.UtcOffsetResult::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(utcOffsetResult, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetUtcOffsetResponse?) {
        if (value_ == null) {
                // If throwNullPointer returns, this return stops toJson before anything is
                // written.
                JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.beginObject()
        writer.name("utcOffsetResult")
        this.utcOffsetResultAdapter.toJson(writer, value_.utcOffsetResult)
        writer.endObject()
    }
}
