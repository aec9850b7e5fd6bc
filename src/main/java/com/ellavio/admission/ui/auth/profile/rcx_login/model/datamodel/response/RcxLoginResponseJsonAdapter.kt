/*
 * Reads a JSON object whose only recognised key is "result" into an RcxLoginResponse, and writes
 * one back out. The nested value is passed to the adapter Moshi supplies for
 * RcxLoginResponse.Result. fromJson records in a bit mask whether "result" was seen, and that mask
 * decides whether the plain constructor can be called or a reflectively found one must apply the
 * class default. The reflective constructor is looked up once and kept in constructorRef for later
 * calls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ErrorHelper
import unnamed.StringHelper

class RcxLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RcxLoginResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<RcxLoginResponse.Result?> = moshi.adapter(RcxLoginResponse.Result::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): RcxLoginResponse {
        // All bits start set, and bit 0 is cleared once "result" is read, even when its value is
        // null; a bit still set at the end means the key never appeared.
        var mask0 = -1
        var result: RcxLoginResponse.Result? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Only bit 0 is tracked, so 0xfffffffe means the key was read. A body of {} leaves mask0
        // at -1, so the else branch passes bit 0 set and the constructor default for result is
        // used.
        return if (mask0 == 0xfffffffe.toInt()) {
            RcxLoginResponse(
                result = result
            )
        } else {
            // Some fields were missing: use the synthetic constructor that fills in defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RcxLoginResponse> =
                this.constructorRef ?: RcxLoginResponse::class.java.getDeclaredConstructor(RcxLoginResponse.Result::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(result, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RcxLoginResponse?) {
        if (value == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }


    /**
     * Filled on first use; volatile so other threads see it once it is written.
     */
    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse>? = null

    /**
     * 38 is the length of the returned text.
     */
    override fun toString(): String = StringHelper.withCapacity(38, "GeneratedJsonAdapter(RcxLoginResponse)")
}
