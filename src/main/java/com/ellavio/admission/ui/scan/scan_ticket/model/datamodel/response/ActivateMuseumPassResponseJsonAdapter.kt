/*
 * Converts ActivateMuseumPassResponse to and from JSON through Moshi streaming calls, handing the
 * nested object to a Result adapter. fromJson uses a one-bit mask to track whether "result"
 * appeared. If it did, the constructor is called directly; otherwise Kotlin's synthetic
 * default-argument constructor is found by reflection, cached in constructorCache, and supplies
 * the default Result().
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class ActivateMuseumPassResponseJsonAdapter(
    moshi: ApiHttpClientFactory
) : JsonAdapter<ActivateMuseumPassResponse>() {

    @Volatile
    private var constructorCache: Constructor<ActivateMuseumPassResponse>? = null

    private val options: JsonReaderOptions =
        JsonReaderOptions.of("result")

    private val resultAdapter: JsonAdapter<ActivateMuseumPassResponse.Result?> =
        moshi.adapter(
            ActivateMuseumPassResponse.Result::class.java,
            emptySet<Annotation>(),
            "result"
        )

    override fun fromJson(reader: JsonReader): ActivateMuseumPassResponse {
        reader.beginObject()

        var result: ActivateMuseumPassResponse.Result? = null
        // Bit cleared when "result" is read; otherwise the constructor default is used
        var mask0 = -1

        while (reader.hasNext()) {
            // Any key other than "result" returns -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }

        reader.endObject()

        // -2 means bit 0 was cleared, so "result" was read and its value, whatever the adapter
        // returned, replaces the default. Example: an empty body {} keeps -1, and the set bit 0
        // makes the reflective constructor substitute Result() for the null local.
        return if (mask0 == -2) {
            ActivateMuseumPassResponse(result = result)
        } else {
            val localConstructor = constructorCache ?: ActivateMuseumPassResponse::class.java
                .getDeclaredConstructor(
                    ActivateMuseumPassResponse.Result::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .also { constructorCache = it }

            // Arguments are the parameter, the mask and null for the DefaultConstructorMarker
            // slot, in the order of the types looked up above.
            localConstructor.newInstance(result, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivateMuseumPassResponse?) {
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        // Only the result key is written; its nested object is serialized by resultAdapter.
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)

        writer.endObject()
    }

    override fun toString(): String =
        ByteConverter.build(48, "GeneratedJsonAdapter(ActivateMuseumPassResponse)")
}
