/*
 * Converts NameNew to and from a JSON object whose keys "first" and "last" map to firstName and
 * lastName, both handled by one shared nullable String adapter. fromJson ignores unknown keys and
 * tracks in a two-bit mask which names were seen. It then picks the primary or the cached
 * default-arguments constructor to match. toJson writes both keys for any non-null value.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

public class NameNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NameNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    @Volatile
    private var constructorRef: Constructor<NameNew>? = null

    /**
     * The first argument, 29, equals the length of the string literal.
     */
    override fun toString(): String = ByteConverter.toSizedString(29, "GeneratedJsonAdapter(NameNew)")

    override public fun fromJson(reader: JsonReader): NameNew {
        var firstName: String? = null
        var lastName: String? = null
        // Bit 0 marks firstName and bit 1 marks lastName as not yet seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared. With only "first"
        // present the mask is -2, so lastName gets its default empty string, whereas a "last" key
        // holding JSON null yields a null lastName instead.
        return if (mask == -4) {
            NameNew(firstName = firstName, lastName = lastName)
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor = constructorRef
                ?: NameNew::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                firstName,
                lastName,
                mask,
                null
            )
        }
    }

    override public fun toJson(writer: JsonWriter, value_: NameNew?) {
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
