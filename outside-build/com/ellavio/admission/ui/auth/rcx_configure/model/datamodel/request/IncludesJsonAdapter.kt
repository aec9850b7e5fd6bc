/*
 * Converts the Includes request object to and from a JSON object of seventeen boolean flags with
 * Moshi. Reading matches each key against a fixed name table and decodes its value with one shared
 * Boolean adapter. It also records in a bit mask which flags were present. When every flag was
 * present, the primary constructor is called directly. Otherwise a constructor that takes the mask
 * is looked up by reflection once, cached in a volatile field and reused. Writing emits all
 * seventeen keys in the same order and spelling that reading accepts, so written output reads back
 * to the same flags.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IncludesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Includes>() {

    @Volatile
    private var constructorRef: Constructor<Includes>? = null

    /**
     * The position in this table is what selectName returns, so the when branches in fromJson
     * depend on this exact order. Keys match only by exact spelling, including the lowercase first
     * letter of includePersonDetails against the capitalised rest.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "includePersonDetails",
        "IncludeUserProfileImage",
        "Inactive",
        "Invalid",
        "Logs",
        "PersonCards",
        "Image",
        "PersonImage",
        "InvalidityReasons",
        "IncludeImage",
        "Person",
        "PersonBase",
        "PersonDetails",
        "PriceGroup",
        "IncludeGuestDetails",
        "ExpositionInfo",
        "AdmissionImage"
    )

    /**
     * One Boolean adapter serves all seventeen fields, both when reading and when writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "includePersonDetail")

    override fun fromJson(reader: JsonReader): Includes {
        // Every local starts false and is overwritten only when its key appears; a flag absent
        // from the JSON keeps false here, but the mask then has the constructor substitute its
        // default for it.
        var includePersonDetail = false
        var includeProfileImage = false
        var inactive = false
        var invalid = false
        var log = false
        var personCards = false
        var image = false
        var personImage = false
        var invalidityReasons = false
        var includeImage = false
        var person = false
        var personBase = false
        var personDetails = false
        var priceGroup = false
        var includeGuestDetails = false
        var expositionInfo = false
        var admissionImage = false
        // Each property read clears its bit; remaining set bits select constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options or -1; for -1, skipName and skipValue
            // consume the unknown key and its whole value, nested content included, so extra
            // fields are tolerated and the loop resumes at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a flag is not stored as false; it throws the exception built
                    // by Util.unexpectedNull, which is given the property name, the JSON key and
                    // the reader.
                    includePersonDetail = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("includePersonDetail", "includePersonDetails", reader)
                    // Clears bit 0, and flag n clears bit n. For example, reading only Inactive
                    // (index 2) and Logs (index 4) leaves mask0 at 0xffffffeb. A repeated key
                    // overwrites the value and clears the same bit again, so the last occurrence
                    // wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    includeProfileImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("includeProfileImage", "IncludeUserProfileImage", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    inactive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inactive", "Inactive", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    invalid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invalid", "Invalid", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    log = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("log", "Logs", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    personCards = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personCards", "PersonCards", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    image = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "Image", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    personImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personImage", "PersonImage", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    invalidityReasons = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invalidityReasons", "InvalidityReasons", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    includeImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("IncludeImage", "IncludeImage", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    person = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("person", "Person", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    personBase = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personBase", "PersonBase", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    personDetails = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personDetails", "PersonDetails", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    priceGroup = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PriceGroup", "PriceGroup", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    includeGuestDetails = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("includeGuestDetails", "IncludeGuestDetails", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    expositionInfo = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expositionInfo", "ExpositionInfo", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    admissionImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("AdmissionImage", "AdmissionImage", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffe0000 means bits 0 through 16 were all cleared, so every one of the seventeen keys
        // appeared and the plain constructor is used. Any missing key leaves its bit set and sends
        // control to the reflective branch.
        return if (mask0 == 0xfffe0000.toInt()) {
            Includes(
                includePersonDetail,
                includeProfileImage,
                inactive,
                invalid,
                log,
                personCards,
                image,
                personImage,
                invalidityReasons,
                includeImage,
                person,
                personBase,
                personDetails,
                priceGroup,
                includeGuestDetails,
                expositionInfo,
                admissionImage
            )
        } else {
            // The looked-up signature is seventeen booleans, then an int mask, then Moshi's
            // DEFAULT_CONSTRUCTOR_MARKER type, matching the defaults-aware constructor Kotlin
            // provides for classes with default parameter values. If two threads miss the cache
            // together, both look it up and the later store stays.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: Includes::class.java
                .getDeclaredConstructor(
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes mask0 so that each parameter whose bit is still set takes its declared
            // default instead of the false passed here; the marker argument is always null.
            constructor.newInstance(
                includePersonDetail,
                includeProfileImage,
                inactive,
                invalid,
                log,
                personCards,
                image,
                personImage,
                invalidityReasons,
                includeImage,
                person,
                personBase,
                personDetails,
                priceGroup,
                includeGuestDetails,
                expositionInfo,
                admissionImage,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all seventeen flags on every call, false ones included, using the same names and
     * order as options so the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: Includes?) {
        // Rejects null instead of writing a JSON null, so a nullable Includes value elsewhere
        // needs this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("includePersonDetails")
        booleanAdapter.toJson(writer, value.includePersonDetail)
        writer.name("IncludeUserProfileImage")
        booleanAdapter.toJson(writer, value.includeProfileImage)
        writer.name("Inactive")
        booleanAdapter.toJson(writer, value.inactive)
        writer.name("Invalid")
        booleanAdapter.toJson(writer, value.invalid)
        writer.name("Logs")
        booleanAdapter.toJson(writer, value.log)
        writer.name("PersonCards")
        booleanAdapter.toJson(writer, value.personCards)
        writer.name("Image")
        booleanAdapter.toJson(writer, value.image)
        writer.name("PersonImage")
        booleanAdapter.toJson(writer, value.personImage)
        writer.name("InvalidityReasons")
        booleanAdapter.toJson(writer, value.invalidityReasons)
        writer.name("IncludeImage")
        booleanAdapter.toJson(writer, value.includeImage)
        writer.name("Person")
        booleanAdapter.toJson(writer, value.person)
        writer.name("PersonBase")
        booleanAdapter.toJson(writer, value.personBase)
        writer.name("PersonDetails")
        booleanAdapter.toJson(writer, value.personDetails)
        writer.name("PriceGroup")
        booleanAdapter.toJson(writer, value.priceGroup)
        writer.name("IncludeGuestDetails")
        booleanAdapter.toJson(writer, value.includeGuestDetails)
        writer.name("ExpositionInfo")
        booleanAdapter.toJson(writer, value.expositionInfo)
        writer.name("AdmissionImage")
        booleanAdapter.toJson(writer, value.admissionImage)
        writer.endObject()
    }

    /**
     * Used only as a readable label for the adapter; 30 is the builder's initial capacity, not a
     * length limit.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("Includes")
            append(')')
        }
    }
}
