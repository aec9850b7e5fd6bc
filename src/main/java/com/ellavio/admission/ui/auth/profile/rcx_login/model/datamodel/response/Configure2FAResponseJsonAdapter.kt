/*
 * Converts Configure2FAResponse to and from JSON with Moshi, handing the nested "result" object to
 * the adapter Moshi supplies for Result. While reading, fromJson records in a bit mask whether
 * "result" appeared. If it did, the primary constructor is called. If not, a reflectively found
 * default-arguments constructor is called and cached, so the class default applies.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for Configure2FAResponse
 */
class Configure2FAResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Configure2FAResponse>() {

    /**
     * selectName yields 0 for "result" and -1 for any other key.
     */
    private val options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<Configure2FAResponse.Result?> =
        moshi.adapter(
            Configure2FAResponse.Result::class.java,
            emptySet(),
            "result"
        )

    @Volatile
    private var constructorRef:
            Constructor<Configure2FAResponse>? = null

    override fun fromJson(reader: JsonReader): Configure2FAResponse {

        var resultValue: Configure2FAResponse.Result? = null
        // All bits start set, and bit 0 means "result" has not been seen yet; reading it gives -1
        // and ~1 = -2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than the default Result().
                    resultValue = resultAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return Configure2FAResponse(result = resultValue)
        }

        // Reached only with mask -1; the set bit tells the synthetic constructor to substitute
        // Result(). Concurrent callers may each look it up, but they store the same constructor.
        val ctor = constructorRef ?: Configure2FAResponse::class.java.getDeclaredConstructor(
            Configure2FAResponse.Result::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return ctor.newInstance(
            resultValue,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Configure2FAResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("result")
        // The key is written even when result is null; the null goes to resultAdapter unchanged.
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Configure2FAResponse)"
}
