/*
 * Maps a JSON object with eleven string-valued keys to EmployeesResponse.Employee.Address and
 * back, sending every value through one String adapter. fromJson records the keys it saw in an
 * 11-bit mask. When all keys are present it calls the plain constructor; otherwise it calls a
 * default-filling constructor found by reflection once and cached in a volatile field. toJson
 * writes the eleven keys in the order of the name table.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Address
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class EmployeesResponse_Employee_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Address>() {
    /**
     * A key's index here is its when case in fromJson, its mask bit and its position in both
     * constructor calls, so all four must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "box",
        "country",
        "countryDescription",
        "email",
        "locationId",
        "locationName",
        "number",
        "street",
        "telephone",
        "town",
        "zipCode"
    )

    /**
     * Serves all eleven properties; box is only the first property's name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "box")

    @Volatile
    private var cachedConstructor: Constructor<EmployeesResponse.Employee.Address>? = null

    /**
     * 56 is the character count of the label text.
     */
    override fun toString(): String = ByteConverter.sizedString(
        56,
        "GeneratedJsonAdapter(EmployeesResponse.Employee.Address)"
    )

    /**
     * Keys may come in any order, unlisted keys are skipped with their values, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Address {
        // Each bit stays set while its property is absent; set bits select constructor defaults.
        var i = -1
        reader.beginObject()
        var box: String?
        var country: String?
        var countryDescription: String?
        var email: String?
        var locationId: String?
        var locationName: String?
        var number: String?
        var street: String?
        var telephone: String?
        var town: String?
        var zipCode: String?
        box = null
        // All locals start null; an absent key keeps its bit set, so the constructor default is
        // used rather than this null.
        country = null
        countryDescription = null
        email = null
        locationId = null
        locationName = null
        number = null
        street = null
        telephone = null
        town = null
        zipCode = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    box = stringAdapter.fromJson(reader)
                    // Case k clears bit k with -(2^k) - 1, from -2 for box up to -1025 for
                    // zipCode; a null value from the adapter still clears the bit.
                    i = i and -2
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    i = i and -3
                }
                2 -> {
                    countryDescription = stringAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    i = i and -9
                }
                4 -> {
                    locationId = stringAdapter.fromJson(reader)
                    i = i and -17
                }
                5 -> {
                    locationName = stringAdapter.fromJson(reader)
                    i = i and -33
                }
                6 -> {
                    number = stringAdapter.fromJson(reader)
                    i = i and -65
                }
                7 -> {
                    street = stringAdapter.fromJson(reader)
                    i = i and -129
                }
                8 -> {
                    telephone = stringAdapter.fromJson(reader)
                    i = i and -257
                }
                9 -> {
                    town = stringAdapter.fromJson(reader)
                    i = i and -513
                }
                10 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    i = i and -1025
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low 11 bits cleared, -1 - 2047, meaning every key appeared.
        // Example: a body with only street and town clears bits 7 and 9, giving -1 - 128 - 512 =
        // -641. The reflective path then runs and the other nine parameters take their defaults.
        return if (i == -2048) {
            Address(box, country, countryDescription, email, locationId, locationName, number, street, telephone, town, zipCode)
        } else {
            val localConstructor = cachedConstructor
            if (localConstructor == null) {
                // Eleven String types, the int mask and the marker type, in that order; a mismatch
                // with Address's declared constructor makes the lookup fail at run time. The call
                // below passes i for the mask slot and null for the marker slot.
                Address::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            } else {
                localConstructor
            }.newInstance(
                box,
                country,
                countryDescription,
                email,
                locationId,
                locationName,
                number,
                street,
                telephone,
                town,
                zipCode,
                i,
                null
            )
        }
    }

    /**
     * Writes the eleven keys in table order, calling writer.name for each whether or not its value
     * is null.
     */
    override fun toJson(writer: JsonWriter, address: Address?) {
        if (address == null) {
            // A null address goes to ErrorReporter3.report, and this method writes nothing for it.
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("box")
            stringAdapter.toJson(writer, address.box)
            writer.name("country")
            stringAdapter.toJson(writer, address.country)
            writer.name("countryDescription")
            stringAdapter.toJson(writer, address.countryDescription)
            writer.name("email")
            stringAdapter.toJson(writer, address.email)
            writer.name("locationId")
            stringAdapter.toJson(writer, address.locationId)
            writer.name("locationName")
            stringAdapter.toJson(writer, address.locationName)
            writer.name("number")
            stringAdapter.toJson(writer, address.number)
            writer.name("street")
            stringAdapter.toJson(writer, address.street)
            writer.name("telephone")
            stringAdapter.toJson(writer, address.telephone)
            writer.name("town")
            stringAdapter.toJson(writer, address.town)
            writer.name("zipCode")
            stringAdapter.toJson(writer, address.zipCode)
            writer.endObject()
        }
    }

}
