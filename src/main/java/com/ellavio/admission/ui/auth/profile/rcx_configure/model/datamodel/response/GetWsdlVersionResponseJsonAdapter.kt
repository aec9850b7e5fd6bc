/*
 * Maps GetWsdlVersionResponse to and from a JSON object with three members: result, an object
 * handled by Moshi's adapter for GetWsdlVersionResult; succes, a boxed Boolean; and message, a
 * string. The index from selectName chooses which member adapter reads the value and which mask
 * bit is cleared. With all three present, the public constructor runs. Otherwise a cached
 * reflective default-argument constructor receives the mask, so absent members keep their
 * defaults. toJson writes the members back under the same names in the same order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonAdapterErrors

class GetWsdlVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWsdlVersionResponse>() {
    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionResponse>? = null

    /**
     * Names must match the JSON keys exactly; their indexes 0, 1 and 2 drive the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "succes", "message")

    private val resultAdapter: JsonAdapter<GetWsdlVersionResult?> = moshi.adapter(GetWsdlVersionResult::class.java,
        emptySet(), "result")

    private val succesAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "succes")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetWsdlVersionResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetWsdlVersionResponse {
        var result_: GetWsdlVersionResult? = null
        var succes: Boolean? = null
        var message: String? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result_ = this.resultAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    succes = this.succesAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    message = this.messageAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared. Example: {"succes":true} alone gives -1 & ~2 =
        // -3, so result and message take their defaults through reflection.
        if (mask0 == -8) {
            return GetWsdlVersionResponse(
                result = result_,
                succes = succes,
                message = message)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<GetWsdlVersionResponse> = this.constructorRef
            ?: GetWsdlVersionResponse::class.java.getDeclaredConstructor(GetWsdlVersionResult::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Argument order follows the looked-up signature: the three members, the int mask, then
        // null for the marker.
        return localConstructor.newInstance(result_, succes, message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetWsdlVersionResponse?) {
        if (value_ == null) {
                JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.beginObject()
        writer.name("result")
        this.resultAdapter.toJson(writer, value_.result)
        writer.name("succes")
        this.succesAdapter.toJson(writer, value_.succes)
        writer.name("message")
        this.messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
