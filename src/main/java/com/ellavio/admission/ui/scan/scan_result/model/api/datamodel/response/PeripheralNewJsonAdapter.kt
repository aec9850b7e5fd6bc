/*
 * Reads and writes PeripheralNew as JSON through Moshi. fromJson matches each key to its index in
 * options, stores the string and clears that index's bit in mask0. When all four keys were seen it
 * calls the constructor directly; otherwise it passes the mask to a cached default-arguments
 * constructor so that absent properties keep their defaults. toJson writes the four keys in
 * options order.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import unnamed.ByteConverter
import com.squareup.moshi.internal.Util as DefaultMarkers
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class PeripheralNewJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<PeripheralNew>() {
    /**
     * selectName returns positions in this list, and both the when branches and the mask bits
     * depend on those positions.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of("id", "code", "description", "\$type")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    var constructorRef: Constructor<PeripheralNew>? = null

    override fun toString(): String = ByteConverter.buildString(35, "GeneratedJsonAdapter(PeripheralNew)")

    override fun fromJson(reader: JsonReader): PeripheralNew {
        val result: PeripheralNew
        reader.beginObject()
        var id: String? = null
        var code: String? = null
        var description: String? = null
        var type: String? = null
        // A set bit i marks parameter i for its default. A body holding only id and code clears
        // bits 0 and 1, which leaves 0xFFFFFFFC, so the default-arguments path runs.
        var mask0 = -1
        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)
            // An unknown key and its value are skipped, and the loop moves on to the next name.
            if (selectedIndex == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (selectedIndex) {
                0 -> {
                    id = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields were present, so no defaults are needed
        if (mask0 == 0xFFFFFFF0.toInt()) {
            result = PeripheralNew(
                id,
                code,
                description,
                type
            )
        } else {
            val localConstructor: Constructor<PeripheralNew>? = constructorRef
            val tempConstructor =
                localConstructor
                    ?: PeripheralNew::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.java, DefaultMarkers.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            result = tempConstructor.newInstance(id, code, description, type, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PeripheralNew?) {
        // A null value goes to ErrorReporter3, and no JSON is written for it.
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
}
