/*
 * Reads and writes Name as an object with keys "first" and "last" through Moshi. fromJson tracks
 * which of the two keys appeared in a bit mask. With both present it calls the constructor
 * directly; otherwise it calls the synthetic defaults constructor, found once and cached, so a
 * missing "first" becomes "". A "first" key holding JSON null fails the parse, while "last" may be
 * null.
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

class NameJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<Name>() {
    private val options = JsonReaderOptions.of(
        "first",
        "last"
    )
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")
    private val lastNameAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "lastName")

    @Volatile
    private var constructorCache: Constructor<Name>? = null

    override fun fromJson(reader: JsonReader): Name {
        reader.beginObject()
        var mask = -1
        var firstName: String? = null
        var lastName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // firstName is non-null in Name, so an explicit null is rejected with an error
                    // naming the property and its JSON key; an absent key is handled by the
                    // default instead.
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw DefaultMarkers.unexpectedNull("firstName", "first", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    lastName = lastNameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the synthetic defaults constructor fills in the missing ones.
        if (mask == 0xFFFFFFFC.toInt()) {
            // firstName is non-null here because bit 0 is cleared only after a non-null read.
            // Example: {"last":"Doe"} leaves mask 0xFFFFFFFD, so this branch is skipped and the
            // constructor below sets firstName to "".
            return Name(firstName!!, lastName)
        } else {
            val localConstructor: Constructor<Name> = this.constructorCache ?: Name::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultMarkers.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            return localConstructor.newInstance(firstName, lastName, mask, null)
        }
    }

    /**
     * Null input goes to ErrorReporter3.reportNull and writes nothing; otherwise both keys are
     * written, "first" then "last".
     */
    override fun toJson(writer: JsonWriter, value: Name?) {
        if (value == null) {
            ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last")
        lastNameAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Name)"
    }
}
