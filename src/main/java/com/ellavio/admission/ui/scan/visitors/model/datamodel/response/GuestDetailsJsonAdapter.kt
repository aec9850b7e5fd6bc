/*
 * Reads and writes GuestDetails as a JSON object with twelve nullable keys through Moshi. fromJson
 * walks the object key by key. It matches each name against options, decodes the value with the
 * adapter for its type, and clears that key's bit in mask. Afterwards it calls the plain
 * constructor if every key was seen, or else a reflectively found constructor that takes the mask
 * so absent keys get their defaults; that constructor is kept in constructorCache across calls.
 * toJson writes the same twelve keys in the same order.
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

class GuestDetailsJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<GuestDetails>() {
    /**
     * selectName returns a key's position here, so "$type" is 0 and "zipCode" is 11, and that
     * position also picks the mask bit 1 shl index; adding or moving a key means changing the when
     * cases, the bits and the full-mask constant together.
     */
    private val options = JsonReaderOptions.of(
        "\$type", "name", "firstName", "street1", "street2",
        "number", "box", "home", "country", "email", "newsletter",
        "zipCode"
    )
    /**
     * One adapter serves all ten string keys, though it is requested under the name "$type".
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "\$type")
    /**
     * "number" is typed Any, so Moshi's object adapter accepts whatever JSON value appears there
     * (string, number, object, array, boolean or null) and toJson writes it back the same way.
     */
    private val numberAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "number")
    private val booleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "newsletter")

    @Volatile
    private var constructorCache: Constructor<GuestDetails>? = null

    override fun fromJson(reader: JsonReader): GuestDetails {
        reader.beginObject()
        // Starts with all 32 bits set; each key read clears bit 1 shl its index, so after the loop
        // the low 12 bits still set mark the keys that were absent.
        var mask = -1
        var type: String? = null
        var name: String? = null
        var firstName: String? = null
        var street1: String? = null
        var street2: String? = null
        var number: Any? = null
        var box: String? = null
        var home: String? = null
        var country: String? = null
        var email: String? = null
        var newsletter: Boolean? = null
        var zipCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value alike, so the loop can move on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    street1 = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    street2 = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    number = numberAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    box = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    home = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    newsletter = booleanAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the synthetic defaults constructor fills in the missing ones.
        if (mask == 0xFFFFF000.toInt()) {
            return GuestDetails(
                `$type` = type,
                name = name,
                firstName = firstName,
                street1 = street1,
                street2 = street2,
                number = number,
                box = box,
                home = home,
                country = country,
                email = email,
                newsletter = newsletter,
                zipCode = zipCode
            )
        } else {
            // Example: {"name":"A","email":"b"} clears bits 1 and 9, leaving mask 0xFFFFFDFD, so
            // the synthetic constructor replaces the other ten parameters with GuestDetails'
            // defaults. A key present with JSON null still clears its bit, so that null is kept
            // rather than defaulted.
            val localConstructor: Constructor<GuestDetails> =
                this.constructorCache ?: GuestDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Arguments follow the parameter types listed above one for one: twelve values, then
            // the mask, then null for the marker slot.
            return localConstructor.newInstance(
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
                zipCode,
                mask, null
            )
        }
    }

    /**
     * A null value is handed to ErrorReporter3.reportNull and nothing is written. Otherwise every
     * key is written in options order, null properties included, and the writer's serializeNulls
     * setting decides whether a null appears as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GuestDetails?) {
        if (value == null) {
            ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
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
        numberAdapter.toJson(writer, value.number)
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(GuestDetails)"
    }
}
