/*
 * Converts GetReaderResultNew to and from JSON with Moshi, covering the "$type" string and the
 * "readers" list. fromJson matches each name against the options table, hands the value to that
 * field's adapter and clears one bit of a mask per field seen. That mask then chooses between the
 * plain constructor and a reflective default-argument constructor, which is cached across calls.
 * toJson writes both fields in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import unnamed.JsonTypes

class GetReaderResultNewJsonAdapter(moshi: Moshi) : JsonAdapter<GetReaderResultNew>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    private val readersAdapter: JsonAdapter<List<ReaderNew>?>
    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetReaderResultNew>? = null

    init {
        // Indices 0 and 1 here are the branch numbers in fromJson, so reordering these names would
        // swap the fields.
        val options = JsonReader.Options.of("\$type", "readers")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet, "\$type")
        this.stringAdapter = adapter
        val readersType: Type = JsonTypes.listOf(ReaderNew::class.java)
        val emptySet2 = emptySet<Annotation>()
        val adapter2: JsonAdapter<List<ReaderNew>?> =
            moshi.adapter(readersType, emptySet2, "readers")
        this.readersAdapter = adapter2
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetReaderResultNew)"
    }

    override fun fromJson(reader: JsonReader): GetReaderResultNew {
        reader.beginObject()
        var type: String? = null
        var readers: List<ReaderNew>? = null
        // Starts with every bit set; bit 0 clears on "$type" and bit 1 on "readers", so seeing
        // both gives -1 & ~1 & ~2 = -4.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    readers = this.readersAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both fields were read, so no defaults are needed.
        if (mask == -4) {
            return GetReaderResultNew(type, readers)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic default constructor takes the mask plus a marker; a set bit
                // makes it use that parameter's default, e.g. mask -2 (only "$type" read) defaults
                // readers.
                localConstructor = GetReaderResultNew::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            val arrayOfObject: Array<Any?> = arrayOf<Any?>(
                type,
                readers,
                Integer.valueOf(mask),
                null
            )
            val newInstance: Any = localConstructor.newInstance(*arrayOfObject)
            return newInstance as GetReaderResultNew
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetReaderResultNew?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("\$type")
            this.stringAdapter.toJson(writer, value_.`$type`)
            writer.name("readers")
            this.readersAdapter.toJson(writer, value_.readers)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
