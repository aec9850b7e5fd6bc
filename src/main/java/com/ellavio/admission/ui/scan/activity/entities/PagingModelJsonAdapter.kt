/*
 * Reads and writes PagingModel as a JSON object with the keys PageIndex, PageSize and Sorting.
 * fromJson walks the object once and records in a bit mask which keys it saw. When all three keys
 * were seen, it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor
 * through reflection, so that absent keys keep their declared defaults. Sorting goes through a
 * nested adapter obtained from Moshi.
 */
package com.ellavio.admission.ui.scan.activity.entities

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import unnamed.ByteConverter

class PagingModelJsonAdapter(moshi: Moshi) : JsonAdapter<PagingModel>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson and the mask bits 1, 2 and 4.
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize", "Sorting")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "pageIndex")
    private val nullableSortingAdapter: JsonAdapter<PagingModel.Sorting?> =
        moshi.adapter<PagingModel.Sorting?>(PagingModel.Sorting::class.java, emptySet(), "sorting")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<PagingModel>? = null

    override fun fromJson(reader: JsonReader): PagingModel {
        // These are placeholders for keys that never appear; the defaults constructor replaces
        // each one whose mask bit is still set with the declared default.
        var pageIndex = 0
        var pageSize = 0
        var sorting: PagingModel.Sorting? = null
        // Bit n is cleared once property n has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either Int field throws instead of falling back to 0, while
                    // a null Sorting is accepted as is.
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                        "PageIndex", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                        "PageSize", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sorting = nullableSortingAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, meaning every key appeared. For example, JSON
        // holding only PageIndex leaves the mask at -2 and takes the reflective path below.
        if (mask0 == -8) {
            return PagingModel(
                pageIndex = pageIndex,
                pageSize = pageSize,
                sorting = sorting)
        }
        // The synthetic constructor takes the three values, the mask and a marker. It is looked up
        // once and cached in the volatile field, and two threads racing here only repeat the
        // lookup.
        val localConstructor: Constructor<PagingModel> = constructorRef
            ?: PagingModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, PagingModel.Sorting::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(pageIndex, pageSize, sorting, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PagingModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes all three keys, in the same order as the read options.
        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("Sorting")
        nullableSortingAdapter.toJson(writer, value.sorting)
        writer.endObject()
    }

    override fun toString(): String = ByteConverter.withCapacity(33, ("GeneratedJsonAdapter(PagingModel)"))
}
