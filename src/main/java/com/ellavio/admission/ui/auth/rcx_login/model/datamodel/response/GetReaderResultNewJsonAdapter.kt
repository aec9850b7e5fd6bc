/*
 * Converts GetReaderResultNew to and from JSON with Moshi. It reads "$type" as a string and hands
 * "readers" to a list adapter. A mask of seen keys chooses between the plain constructor and a
 * cached defaults constructor. toJson writes both keys in the same order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetReaderResultNewJsonAdapter(moshi: Moshi) : JsonAdapter<GetReaderResultNew>() {
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("GetReaderResultNew").append(')')
        }

    /**
     * "${'$'}type" is the literal key "$type", written this way so that Kotlin does not start a
     * template. It gets index 0 and "readers" gets index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type", "readers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "${'$'}type")

    /**
     * Moshi builds this adapter for List<ReaderNew>, and it parses each element with whatever
     * ReaderNew adapter Moshi resolves.
     */
    private val nullableListOfReaderNewAdapter: JsonAdapter<List<ReaderNew>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReaderNew::class.java),
            emptySet(), "readers")

    @Volatile
    private var constructorRef: Constructor<GetReaderResultNew>? = null

    public override fun fromJson(reader: JsonReader): GetReaderResultNew {
        var type: String? = null
        var readers: List<ReaderNew>? = null
        // Each key read clears its bit; an explicit null clears it too, so "readers": null yields
        // null instead of the default list.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    readers = nullableListOfReaderNewAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only "$type" clears bit 0 alone, leaving the mask at 0xfffffffd. That
        // falls through to the defaults constructor, where readers takes its declared default
        // listOf(), an empty list.
        if (mask == 0xfffffffc.toInt()) {
            return GetReaderResultNew(
                `$type` = type,
                readers = readers
            )
        } else {
            // This is the Kotlin-generated defaults constructor: the two fields, the int mask,
            // then a marker parameter. It is looked up once and cached.
            val localConstructor: Constructor<GetReaderResultNew> = this.constructorRef ?:
                    GetReaderResultNew::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                type,
                readers,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetReaderResultNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time; a null value is kept or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("readers")
        nullableListOfReaderNewAdapter.toJson(writer, value_.readers)
        writer.endObject()
    }
}
