/*
 * Converts ActivateMembershipResponse to and from JSON through Moshi streaming calls. fromJson
 * reads each known key through a delegate adapter and records in a bit mask which constructor
 * parameters it saw. The mask picks either a direct constructor call or Kotlin's synthetic
 * default-argument constructor, which is found by reflection once and kept in constructorCache.
 * toJson writes the same two keys, and cardNumber is never read or written.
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

class ActivateMembershipResponseJsonAdapter(
    moshi: ApiHttpClientFactory
) : JsonAdapter<ActivateMembershipResponse>() {

    @Volatile
    private var constructorCache: Constructor<ActivateMembershipResponse>? = null

    private val options: JsonReaderOptions =
        JsonReaderOptions.of("$\type", "result")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "\$type")

    private val resultAdapter: JsonAdapter<ActivateMembershipResponse.Result?> =
        moshi.adapter(
            ActivateMembershipResponse.Result::class.java,
            emptySet<Annotation>(),
            "result"
        )

    override fun fromJson(reader: JsonReader): ActivateMembershipResponse {
        reader.beginObject()

        var type: String? = null
        var result: ActivateMembershipResponse.Result? = null
        // Each property read clears its bit; bits still set fall back to constructor defaults
        var mask0 = -1

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    result = resultAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 has bits 0 and 1 cleared, so both keys appeared and only cardNumber needs its
        // default. Example: a body with just "result" gives -1 and ~2 = -3, so the reflective path
        // runs and the $type property falls back to null.
        return if (mask0 == -4) {
            ActivateMembershipResponse(
                `$type` = type,
                result = result
            )
        } else {
            val localConstructor = constructorCache ?: ActivateMembershipResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    ActivateMembershipResponse.Result::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .also { constructorCache = it }

            // Arguments follow declaration order, then the mask and null for the marker slot;
            // cardNumber's mask bit is never cleared, so it always takes its default.
            localConstructor.newInstance(type, result, null, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivateMembershipResponse?) {
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        writer.name("$\type")
        stringAdapter.toJson(writer, value_.`$type`)

        writer.name("result")
        resultAdapter.toJson(writer, value_.result)

        writer.endObject()
    }

    override fun toString(): String =
        ByteConverter.build(48, "GeneratedJsonAdapter(ActivateMembershipResponse)")
}
