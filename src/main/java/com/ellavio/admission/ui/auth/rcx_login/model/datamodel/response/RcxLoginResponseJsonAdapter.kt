/*
 * Converts RcxLoginResponse to and from JSON with Moshi, and its only key is "result". The nested
 * Result value is handled by an adapter that Moshi supplies. If "result" is absent, a cached
 * defaults constructor receives a mask telling it to use the declared default. toJson writes the
 * single key back.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.RcxLoginResponse.Result
import java.lang.reflect.Constructor

public class RcxLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RcxLoginResponse>() {
    /**
     * 38 is the exact result length: 21 for "GeneratedJsonAdapter(", 16 for the type name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RcxLoginResponse").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * All parsing and writing of the nested object is delegated to this adapter, so changes to
     * Result's JSON shape happen there, not here.
     */
    private val nullableResultAdapter: JsonAdapter<Result?> = moshi.adapter(Result::class.java,
            emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse>? = null

    public override fun fromJson(reader: JsonReader): RcxLoginResponse {
        var result: Result? = null
        // Bit 0 stays set only if "result" never appears; "result": null clears it and gives null
        // rather than the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableResultAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the single key was read, so the plain constructor can be used.
        if (mask == 0xfffffffe.toInt()) {
            return RcxLoginResponse(
                result = result
            )
        } else {
            // Looks up the Kotlin defaults constructor (Result, int mask, marker) once and caches
            // it for later calls that lack the key.
            val localConstructor: Constructor<RcxLoginResponse> = this.constructorRef ?:
                    RcxLoginResponse::class.java.getDeclaredConstructor(Result::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                result,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RcxLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is always written; whether a null result appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("result")
        nullableResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
