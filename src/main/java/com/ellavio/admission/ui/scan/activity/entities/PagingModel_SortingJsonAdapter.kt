/*
 * Reads and writes PagingModel.Sorting as a JSON object with the keys IsAscending and
 * PropertyName. fromJson clears one mask bit per key it reads. It uses the primary constructor
 * when both keys appeared, and otherwise the reflective defaults constructor, so a missing key
 * gets its declared default of false or an empty string.
 */
package com.ellavio.admission.ui.scan.activity.entities

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import unnamed.ByteConverter

class PagingModel_SortingJsonAdapter(moshi: Moshi) : JsonAdapter<PagingModel.Sorting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("IsAscending", "PropertyName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "IsAscending")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "PropertyName")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<PagingModel.Sorting>? = null

    override fun fromJson(reader: JsonReader): PagingModel.Sorting {
        var isAscending = false
        // propertyName stays null if its key never appears. Because bit 1 is then still set, the
        // defaults constructor substitutes the declared empty string.
        var propertyName: String? = null
        // Bit n is cleared once property n has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for either field throws here, so a null never reaches
                    // a constructor as a read value.
                    isAscending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsAscending",
                        "IsAscending", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    propertyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PropertyName",
                        "PropertyName", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared, so both keys were read; propertyName is then
        // non-null and the !! cannot fail.
        if (mask0 == -4) {
            return PagingModel.Sorting(
                IsAscending = isAscending,
                PropertyName = propertyName!!)
        }
        // The defaults constructor is looked up once and cached; concurrent first calls may each
        // repeat the lookup.
        val localConstructor: Constructor<PagingModel.Sorting> = constructorRef
            ?: PagingModel.Sorting::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Example: {"IsAscending":true} clears bit 0, leaving the mask at -2. Bit 1 is still set,
        // so PropertyName becomes "" while isAscending stays true.
        return localConstructor.newInstance(isAscending, propertyName, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PagingModel.Sorting?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsAscending")
        booleanAdapter.toJson(writer, value.IsAscending)
        writer.name("PropertyName")
        stringAdapter.toJson(writer, value.PropertyName)
        writer.endObject()
    }

    override fun toString(): String = ByteConverter.withCapacity(41, ("GeneratedJsonAdapter(PagingModel.Sorting)"))
}
