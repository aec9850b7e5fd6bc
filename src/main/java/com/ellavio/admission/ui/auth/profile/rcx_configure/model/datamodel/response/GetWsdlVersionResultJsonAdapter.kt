/*
 * Converts GetWsdlVersionResult to and from a JSON object with the keys "$type", "serviceVersion"
 * and "storageVersion", all read and written through one shared nullable String adapter. fromJson
 * records in a bit mask which keys appeared. When all three did, it builds the result with the
 * primary constructor; otherwise it uses a default-arguments constructor found by reflection and
 * cached in constructorRef. toJson writes all three keys in a fixed order for any non-null value.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

public class GetWsdlVersionResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetWsdlVersionResult>() {
    /**
     * selectName returns the index in this list, so cases 0, 1 and 2 in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("\$type",
        "serviceVersion", "storageVersion")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "\$type")

    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionResult>? = null

    /**
     * The first argument, 42, equals the length of the string literal.
     */
    override fun toString(): String = ByteConverter.toSizedString(42, "GeneratedJsonAdapter(GetWsdlVersionResult)")

    override public fun fromJson(reader: JsonReader): GetWsdlVersionResult {
        var type: String? = null
        var value: String? = null
        var storageVersion: String? = null
        // Bits 0, 1 and 2 stand for $type, serviceVersion and storageVersion, and a set bit means
        // that key has not been seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    storageVersion = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // With every key seen, the mask is -1 with bits 0 to 2 cleared, which is -8. With only
        // serviceVersion present the mask is -3, so bits 0 and 2 stay set and the constructor
        // gives $type and storageVersion their declared defaults. A key holding JSON null still
        // clears its bit and passes null.
        return if (mask == -8) {
            GetWsdlVersionResult(
                `$type` = type,
                serviceVersion = value,
                storageVersion = storageVersion
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor = constructorRef
                ?: GetWsdlVersionResult::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                type,
                value,
                storageVersion,
                mask,
                null
            )
        }
    }

    override public fun toJson(writer: JsonWriter, value_: GetWsdlVersionResult?) {
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("\$type")
        stringAdapter.toJson(writer, value_.`$type`)
        writer.name("serviceVersion")
        stringAdapter.toJson(writer, value_.serviceVersion)
        writer.name("storageVersion")
        stringAdapter.toJson(writer, value_.storageVersion)
        writer.endObject()
    }
}
