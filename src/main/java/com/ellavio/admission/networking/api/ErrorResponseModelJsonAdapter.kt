/*
 * Converts the error response body between JSON and ErrorResponseModel with Moshi, delegating the
 * errors array to a list adapter obtained from the shared Moshi instance. While reading, a bit
 * mask records whether "errors" appeared; only when it did not is a reflected constructor used,
 * looked up once and cached in constructorRef.
 */
package com.ellavio.admission.networking.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.JsonTypes

/**
 * JSON adapter for the server's error response body `{ "errors": [ ... ] }`.
 */
class ErrorResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")
    private val listOfErrorAdapter: JsonAdapter<List<ErrorResponseModel.Error>?> =
        moshi.adapter(JsonTypes.listOf(ErrorResponseModel.Error::class.java), emptySet(), "errors")

    /**
     * Volatile so a constructor found on one thread is visible to others; racing first calls
     * merely repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorResponseModel>? = null

    override fun fromJson(reader: JsonReader): ErrorResponseModel {
        // All bits start set and bit 0 is cleared once "errors" is read, so -1 means absent and -2
        // means present.
        var mask0 = -1
        var errors: List<ErrorResponseModel.Error>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here gives a null list but still counts as present.
                    errors = listOfErrorAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
            }
        }

        reader.endObject()
        // Example: {"errors": []} leaves mask0 at -2 and takes this direct path, while {} keeps
        // -1.
        if (mask0 == -2) {
            return ErrorResponseModel(
                errors = errors
            )
        }
        // Missing field: use the synthetic default-arguments constructor.
        val localConstructor = this.constructorRef
            ?: (ErrorResponseModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it })
        // Bit 0 still set in mask0 makes the constructor apply the class's own default for errors
        // instead of the null passed here.
        return localConstructor.newInstance(
            errors,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("errors")
        listOfErrorAdapter.toJson(writer, value_.errors)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ErrorResponseModel").append(')')
    }
}
