/*
 * Converts the JSON zone object to and from EnvisoZone with Moshi. fromJson reads the id and name
 * keys, skips any others and clears one mask bit per key found. If either key is missing, the mask
 * selects EnvisoZone's default-argument constructor through reflection, which is cached in
 * constructorRef.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor


import kotlin.jvm.internal.DefaultConstructorMarker

class EnvisoZoneJsonAdapter(moshi: Moshi) : JsonAdapter<EnvisoZone>() {
    /**
     * Index 0 (id) and index 1 (name) set mask bits 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * This adapter handles both string fields, id and name.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    @Volatile
    private var constructorRef: Constructor<EnvisoZone>? = null

    override fun fromJson(reader: JsonReader): EnvisoZone? {
        // Starts with all bits set. Each key read clears its bit.
        var mask = -1
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Moves past an unknown name and its value.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // Both fields present: use the plain constructor
        return if (mask == 3.inv()) {
            EnvisoZone(id = id, name = name)
        } else {
            // Example: JSON with only id gives mask = -2, so name takes its default, null. A zone
            // from this path equals one built with both keys and a null name.
            val localConstructor: Constructor<EnvisoZone> =
                this.constructorRef
                    ?: EnvisoZone::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .also { this.constructorRef = it }

            localConstructor.newInstance(id, name, mask, null)
        }
    }

    /**
     * Throws on null, so callers need nullSafe() to write JSON null. Both names are always
     * written, id first.
     */
    override fun toJson(writer: JsonWriter, value: EnvisoZone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {

            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }

    /**
     * 32 is the starting capacity, the length of the label.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(EnvisoZone)") }
}
