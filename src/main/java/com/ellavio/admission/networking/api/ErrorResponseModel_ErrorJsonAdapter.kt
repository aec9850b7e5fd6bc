/*
 * Parses one error object key by key, clearing a mask bit for each of code, message and trace that
 * appears, then chooses a constructor from the final mask. With all three present the model is
 * built directly; otherwise a cached default-arguments constructor takes the mask and gives each
 * absent field its declared default.
 */
package com.ellavio.admission.networking.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JSON adapter for a single error object inside [ErrorResponseModel].
 *
 * **Field mapping:**
 * - `code`    ← [ErrorResponseModel.Error.code]    (Int?, defaults to `0`)
 * - `message` ← [ErrorResponseModel.Error.message] (String?, defaults to `""`)
 * - `trace`   ← [ErrorResponseModel.Error.trace]   (String?, defaults to `""`)
 *
 * **Serialisation** writes all three fields unconditionally — they are emitted even
 * when null/empty.
 */
class ErrorResponseModel_ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseModel.Error>() {
    /**
     * Name order sets the indexes 0, 1 and 2 matched in fromJson, each paired with one mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "trace")
    /**
     * The boxed Integer type lets this adapter hold a null code.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ErrorResponseModel.Error>? = null

    override fun fromJson(reader: JsonReader): ErrorResponseModel.Error {
        // Bits 0, 1 and 2 stand for code, message and trace; a bit left set means that key was
        // absent.
        var mask0 = -1
        var code: Int? = null
        var message: String? = null
        var trace: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the value too, nested content included, leaves the reader on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is null, so that null is
                    // kept rather than the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    trace = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }

        reader.endObject()

        // Fast path: all 3 fields present → direct constructor call
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // Clearing bits 0 to 2 from -1 leaves 0xFFFFFFF8, that is -8.
            ErrorResponseModel.Error(
                code = code,
                message = message,
                trace = trace
            )
        } else {
            // Slow path: missing fields → reflection with guard bits
            val localConstructor = this.constructorRef
                ?: (ErrorResponseModel.Error::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it })
            // Arguments follow the declared parameter order; with only code given the mask is
            // 0xFFFFFFFE, so message and trace become empty strings.
            localConstructor.newInstance(
                code,  // 0: code
                message,  // 1: message
                trace,  // 2: trace
                mask0,  // Guard bits
                null  // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseModel.Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("trace")
        stringAdapter.toJson(writer, value_.trace)

        writer.endObject()
    }

    /**
     * 46 is the exact result length: 21 for the prefix, 24 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ErrorResponseModel.Error").append(')')
    }
}
