/*
 * Reads and writes EnvisoRenewTokenRequestNew, which has a single refreshToken field, as a JSON
 * object. fromJson looks for that one key, skipping others, and notes in a mask whether it was
 * found. It then uses the ordinary constructor or a reflected default-argument constructor that is
 * cached in constructorRef after the first call. toJson writes the refreshToken key alone.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter

class EnvisoRenewTokenRequestNewJsonAdapter(moshi: Moshi) : JsonAdapter<EnvisoRenewTokenRequestNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    @Volatile
    private var constructorRef: Constructor<EnvisoRenewTokenRequestNew>? = null

    override fun fromJson(reader: JsonReader): EnvisoRenewTokenRequestNew? {
        reader.beginObject()
        var mask = -1
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    // Setting -2 directly equals clearing bit 0 from -1, since this type has a
                    // single defaultable parameter.
                    mask = -2
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the mask stays -1 with bit 0 set, and the reflected
        // constructor substitutes refreshToken's default; an empty object takes that path.
        if (mask == -2) {
            return EnvisoRenewTokenRequestNew(refreshToken)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        // The signature is the property type, then the int mask, then the marker class.
        val ctor = local ?: (EnvisoRenewTokenRequestNew::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(refreshToken, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EnvisoRenewTokenRequestNew?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = ByteConverter.i(48, "GeneratedJsonAdapter(EnvisoRenewTokenRequestNew)")
}
