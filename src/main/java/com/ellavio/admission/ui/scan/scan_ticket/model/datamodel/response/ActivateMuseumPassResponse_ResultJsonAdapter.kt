/*
 * Converts ActivateMuseumPassResponse.Result, a single success flag, to and from JSON. fromJson
 * reads "success" through a boxed Boolean adapter and clears one mask bit when it does. If the
 * mask is still full, it falls back to Kotlin's synthetic default-argument constructor, cached
 * after its first reflective lookup, so the default false applies. toJson writes only "success".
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

class ActivateMuseumPassResponse_ResultJsonAdapter(
    moshi: ApiHttpClientFactory
) : JsonAdapter<ActivateMuseumPassResponse.Result>() {

    @Volatile
    private var constructorCache: Constructor<ActivateMuseumPassResponse.Result>? = null

    private val options: JsonReaderOptions =
        JsonReaderOptions.of("success")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "success")

    override fun fromJson(reader: JsonReader): ActivateMuseumPassResponse.Result {
        reader.beginObject()

        // Stays null unless the key is read; on the default path this null is ignored, because bit
        // 0 tells the constructor to use false.
        var success: Boolean? = null
        // Bit cleared when "success" is read; otherwise the constructor default is used
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }

        reader.endObject()

        // Example: {"success": true} clears bit 0, and -1 and ~1 = -2 gives a direct call; an
        // empty body {} keeps -1 and takes the reflective path.
        return if (mask0 == -2) {
            ActivateMuseumPassResponse.Result(success = success)
        } else {
            val localConstructor = constructorCache ?: ActivateMuseumPassResponse.Result::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .also { constructorCache = it }

            // Arguments are the parameter, the mask and null for the DefaultConstructorMarker
            // slot, matching the parameter types looked up above.
            localConstructor.newInstance(success, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActivateMuseumPassResponse.Result?
    ) {
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)

        writer.endObject()
    }

    override fun toString(): String =
        ByteConverter.build(55, "GeneratedJsonAdapter(ActivateMuseumPassResponse.Result)")
}
