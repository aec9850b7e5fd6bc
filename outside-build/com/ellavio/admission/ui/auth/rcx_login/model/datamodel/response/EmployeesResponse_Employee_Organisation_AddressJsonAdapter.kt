/*
 * Converts Address objects to and from JSON with Moshi, using eleven optional string fields keyed
 * by name. fromJson records in a bit mask which keys appeared. If all of them did, it calls the
 * normal constructor. If any is missing, it calls a cached reflective constructor that fills in
 * the defaults. toJson writes the same eleven keys in a fixed order. The options list, the when
 * branches and the mask bits share one index per field, so they must change together.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Organisation.Address
import java.lang.reflect.Constructor

public class EmployeesResponse_Employee_Organisation_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<Address>() {
    /**
     * The capacity 69 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 47 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("EmployeesResponse.Employee.Organisation.Address").append(')')
        }

    /**
     * selectName returns a key's position in this list, so "box" is 0 and "zipCode" is 10; that
     * index picks the when branch and the mask bit below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("box", "country",
            "countryDescription", "email", "locationId", "locationName", "number", "street",
            "telephone", "town", "zipCode")

    /**
     * One String adapter serves all eleven fields, since each one is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "box")

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    public override fun fromJson(reader: JsonReader): Address {
        var box: String? = null
        var country: String? = null
        var countryDescription: String? = null
        var email: String? = null
        var locationId: String? = null
        var locationName: String? = null
        var number: String? = null
        var street: String? = null
        var telephone: String? = null
        var town: String? = null
        var zipCode: String? = null
        // All 32 bits start set and each field read clears its own bit, so a bit still set among
        // the low eleven marks a key that was absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the field gets null rather
                    // than its constructor default; a repeated key is read again and the last
                    // value wins.
                    box = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    countryDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    locationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    town = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it leaves the name unconsumed, so skipName must
                    // run before skipValue discards the unknown key's value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with exactly the low eleven bits cleared, which means every key was
        // present and no default is needed.
        if (mask == 0xfffff800.toInt()) {
            return Address(
                box = box,
                country = country,
                countryDescription = countryDescription,
                email = email,
                locationId = locationId,
                locationName = locationName,
                number = number,
                street = street,
                telephone = telephone,
                town = town,
                zipCode = zipCode
            )
        } else {
            // Kotlin compiles default arguments into an extra constructor that takes the eleven
            // values plus an int mask and a marker parameter; it is looked up once and kept in
            // constructorRef.
            val localConstructor: Constructor<Address> = this.constructorRef ?:
                    Address::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only "street" and "town" arrived, bits 7 and 9 are cleared and the mask
            // is 0xfffffd7f. The remaining set bits 0-6, 8 and 10 make the constructor use
            // defaults for the other nine parameters. The trailing null fills the marker slot.
            return localConstructor.newInstance(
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
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Address?) {
        // Writing a null value is left to a nullSafe wrapper, so a bare null is rejected here
        // before any output is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such a key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("box")
        nullableStringAdapter.toJson(writer, value_.box)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("countryDescription")
        nullableStringAdapter.toJson(writer, value_.countryDescription)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, value_.locationId)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value_.town)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }
}
