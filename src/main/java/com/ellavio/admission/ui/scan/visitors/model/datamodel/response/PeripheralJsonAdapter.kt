/*
 * Reads and writes Peripheral as a JSON object with keys id, code, description and $type through
 * Moshi, using one string adapter for all four. fromJson clears one mask bit per key found and
 * skips unknown keys. With all four keys present it calls the constructor directly; otherwise it
 * calls the synthetic defaults constructor, which is looked up once and cached. toJson writes the
 * four keys back in the same order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.internal.Util as DefaultMarkers
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class PeripheralJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<Peripheral>() {
    /**
     * A key's position here is both its selectName result and its mask bit: id is bit 0 (value 1),
     * $type is bit 3 (value 8).
     */
    private val options = JsonReaderOptions.of(
        "id",
        "code",
        "description",
        "\$type"
    )
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Holds the reflective constructor after the first object that lacks a key; it is volatile so
     * other threads see the stored value.
     */
    @Volatile
    private var constructorCache: Constructor<Peripheral>? = null

    override fun fromJson(reader: JsonReader): Peripheral {
        reader.beginObject()
        var mask = -1
        var id: String? = null
        var code: String? = null
        var description: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the synthetic defaults constructor fills in the missing ones.
        if (mask == 0xFFFFFFF0.toInt()) {
            // Example: {"id":"a","code":"b"} leaves mask 0xFFFFFFFC rather than 0xFFFFFFF0, so the
            // else branch runs. description and $type then take their defaults, which are null,
            // the same values a direct call would pass.
            return Peripheral(id, code, description, type)
        } else {
            val localConstructor: Constructor<Peripheral> = this.constructorCache ?: Peripheral::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultMarkers.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The mask and the null marker fill the last two parameters declared above.
            return localConstructor.newInstance(id, code, description, type, mask, null)
        }
    }

    /**
     * Null input goes to ErrorReporter3.reportNull and writes nothing; otherwise all four keys are
     * written in options order, with nulls subject to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Peripheral?) {
        if (value == null) {
            ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("\$type")
        stringAdapter.toJson(writer, value.`$type`)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Peripheral)"
    }
}
