/*
 * Converts PictureNew to and from a JSON object with the single key "bytes", handing the array
 * itself to a nullable ByteArray adapter obtained from Moshi. fromJson skips unknown keys and
 * clears the mask bit when "bytes" appears. It then chooses the primary constructor or the cached
 * default-arguments constructor. toJson writes the key even when the array is null.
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

public class PictureNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PictureNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bytes")

    private val byteArrayNullableAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java,
        emptySet(), "bytes")

    @Volatile
    private var constructorRef: Constructor<PictureNew>? = null

    override fun toString(): String = ByteConverter.toSizedString(32, "GeneratedJsonAdapter(PictureNew)")

    override public fun fromJson(reader: JsonReader): PictureNew {
        var value: ByteArray? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = byteArrayNullableAdapter.fromJson(reader)
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 means "bytes" was read. Otherwise the mask stays -1 and the default null is used, so
        // a missing key and JSON null both give null bytes.
        return if (mask == -2) {
            PictureNew(bytes = value)
        } else {
            // The property was absent: the synthetic constructor fills in its default.
            val localConstructor = constructorRef
                ?: PictureNew::class.java.getDeclaredConstructor(
                    ByteArray::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                value,
                mask,
                null
            )
        }
    }

    override public fun toJson(writer: JsonWriter, value_: PictureNew?) {
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("bytes")
        byteArrayNullableAdapter.toJson(writer, value_.bytes)
        writer.endObject()
    }
}
