/*
 * Converts between a JSON object and Group with Moshi. "$type" and "id" share one String adapter,
 * and shortName and description share one Any adapter. fromJson clears one bit of a mask for each
 * of the four known keys it reads and skips unknown keys with their values. It builds the Group
 * through the plain constructor when all four keys were read; otherwise it uses a cached reflected
 * constructor that gives the missing properties their null defaults. toJson writes the four keys
 * in the same order as the options list.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ThrowHelper
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as xn1

class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {

    @Volatile
    private var constructorRef: Constructor<Group>? = null

    private val options: xn1 = xn1.of(
        "\$type",
        "id",
        "shortName",
        "description"
    )

    /**
     * This adapter also handles the id key, because both properties are nullable strings.
     */
    private val typeAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "\$type"
    )

    /**
     * The "shortName" name only labels the adapter; description is read and written through the
     * same instance.
     */
    private val anyAdapter: JsonAdapter<Any?> =
            moshi.adapter(Any::class.java, emptySet(), "shortName")

    override fun fromJson(reader: JsonReader): Group {
        var type: String? = null
        var id: String? = null
        var shortName: Any? = null
        var description: Any? = null
        // Bits 0 to 3 stand for "$type", "id", "shortName" and "description", in that order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }
                2 -> {
                    shortName = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(2).inv()
                }
                3 -> {
                    description = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 in binary ends in 0000, so all four keys were read. With only "id" present, mask0 is
        // -1 and ~2 = -3, so the reflected path runs instead.
        if (mask0 == -16) {
            return Group(type, id, shortName, description)
        }
        // Properties missing from the JSON keep their defaults via the synthetic constructor
        var constructor = this@GroupJsonAdapter.constructorRef
        if (constructor == null) {
            constructor = Group::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Any::class.java,
                    Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            this@GroupJsonAdapter.constructorRef = constructor
        }
        val instance: Group =
            constructor.newInstance(type, id, shortName, description, mask0, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value: Group?) {
        if (value == null) {
            ThrowHelper.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("\$type")
        typeAdapter.toJson(writer, value?.`$type`)
        writer.name("id")
        typeAdapter.toJson(writer, value?.id)
        writer.name("shortName")
        anyAdapter.toJson(writer, value?.shortName)
        writer.name("description")
        anyAdapter.toJson(writer, value?.description)
        writer.endObject()
    }

    override fun toString(): String =
        ByteConverter.decode(27, "GeneratedJsonAdapter(Group)")
}
