/*
 * Reads and writes EnvisoAccessZoneRequest as a JSON object through Moshi. fromJson collects
 * pagesize and pagetoken in locals while a bitmask records which keys appeared. It then builds the
 * object directly or, when a key was absent, through a reflected default-argument constructor that
 * is looked up once and kept in constructorRef. toJson always emits both keys in the same order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter

class EnvisoAccessZoneRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EnvisoAccessZoneRequest>() {
    /**
     * selectName returns 0 or 1 by position in this list, and the when branches below match on
     * those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagesize", "pagetoken")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pagesize")

    /**
     * Cached after the first lookup; if two threads race, both just repeat the same lookup and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoAccessZoneRequest>? = null

    override fun fromJson(reader: JsonReader): EnvisoAccessZoneRequest? {
        reader.beginObject()
        var mask = -1
        var pagesize: String? = null
        var pagetoken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pagesize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    pagetoken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys gives -1 & ~1 & ~2 = -4. With only pagesize present the mask is -2,
        // and its set bit 1 makes the constructor give pagetoken its default.
        if (mask == -4) {
            return EnvisoAccessZoneRequest(pagesize, pagetoken)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        val ctor = local ?: (EnvisoAccessZoneRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(pagesize, pagetoken, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EnvisoAccessZoneRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pagesize")
        nullableStringAdapter.toJson(writer, value.pagesize)
        writer.name("pagetoken")
        nullableStringAdapter.toJson(writer, value.pagetoken)
        writer.endObject()
    }

    override fun toString(): String = ByteConverter.i(45, "GeneratedJsonAdapter(EnvisoAccessZoneRequest)")
}
