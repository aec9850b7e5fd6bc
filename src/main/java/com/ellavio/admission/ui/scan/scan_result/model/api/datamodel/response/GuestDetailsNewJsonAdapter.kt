/*
 * Converts GuestDetailsNew to and from JSON with Moshi. fromJson matches each key to its index in
 * options, stores the value and clears that index's bit in a mask. When all twelve keys were seen
 * it calls the constructor directly; otherwise it passes the mask to a cached default-arguments
 * constructor so that missing properties keep their defaults. toJson writes all twelve keys in a
 * fixed order.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.internal.Util as DefaultMarkers
import unnamed.ErrorReporter3
import unnamed.ByteConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class GuestDetailsNewJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<GuestDetailsNew>() {
    /**
     * Key order fixes the index that selectName returns, and both the when branches and the mask
     * bits in fromJson depend on it, so reordering keys means reordering those too.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of("\$type", "name", "firstName",
        "street1", "street2", "number", "box", "home", "country", "email", "newsletter", "zipCode")

    /**
     * This one adapter reads and writes all eleven String properties.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "\$type")

    /**
     * The boxed Boolean type is requested because newsletter is nullable.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "newsletter")

    @Volatile
    var constructorRef: Constructor<GuestDetailsNew>? = null

    override fun toString(): String = ByteConverter.buildString(37, "GeneratedJsonAdapter(GuestDetailsNew)")

    /**
     * Keys may arrive in any order, and if a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): GuestDetailsNew {
        val result: GuestDetailsNew
        reader.beginObject()
        var type: String? = null
        var name: String? = null
        var firstName: String? = null
        var street1: String? = null
        var street2: String? = null
        var number: String? = null
        var box: String? = null
        var home: String? = null
        var country: String? = null
        var email: String? = null
        var newsletter: Boolean? = null
        var zipCode: String? = null
        // A set bit i means parameter i takes its default. Starting from -1 (all bits set), an
        // object holding only name and email clears bits 1 and 9, which leaves 0xFFFFFDFD and
        // sends construction down the default path.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value so that the reader lands
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A key present with an explicit null still clears its bit, and that null is
                    // passed on, which matches the default here.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    street1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    street2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    box = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    home = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    newsletter = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
            }
        }
        reader.endObject()
        // All twelve fields were present, so no defaults are needed
        if (mask0 == 0xFFFFF000.toInt()) {
            result = GuestDetailsNew(
                type,
                name,
                firstName,
                street1,
                street2,
                number,
                box,
                home,
                country,
                email,
                newsletter,
                zipCode
            )
        } else {
            val localConstructor: Constructor<GuestDetailsNew>? = constructorRef
            // The synthetic constructor takes the twelve properties in declaration order, then the
            // Int mask, then a marker. Adding, removing or reordering a property means updating
            // this list, options, the bit values and the 0xFFFFF000 test together.
            val tempConstructor =
                localConstructor
                    ?: GuestDetailsNew::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, Int::class.java, DefaultMarkers.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The trailing null fills the marker parameter.
            result = tempConstructor.newInstance(type, name, firstName, street1, street2, number, box, home, country, email, newsletter, zipCode,
                mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: GuestDetailsNew?) {
        if (value == null) {
            // A null value is handed to ErrorReporter3 and nothing is written for it.
            ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Keys go out in the same order as options, each paired with the adapter that reads it
        // back.
        writer.beginObject()
        writer.name("\$type")
        stringAdapter.toJson(writer, value.`$type`)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("street1")
        stringAdapter.toJson(writer, value.street1)

        writer.name("street2")
        stringAdapter.toJson(writer, value.street2)

        writer.name("number")
        stringAdapter.toJson(writer, value.number)

        writer.name("box")
        stringAdapter.toJson(writer, value.box)

        writer.name("home")
        stringAdapter.toJson(writer, value.home)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)

        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)

        writer.endObject()
    }
}
