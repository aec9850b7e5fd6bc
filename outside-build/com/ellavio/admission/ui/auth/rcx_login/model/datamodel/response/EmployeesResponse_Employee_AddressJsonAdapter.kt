/*
 * Reads and writes JSON objects for EmployeesResponse.Employee.Address, whose eleven keys are all
 * nullable strings decoded by one shared String adapter. fromJson records which keys appeared in
 * an 11-bit mask. If every key appeared, it calls the constructor directly. Otherwise it uses the
 * cached reflective default-argument constructor and passes the mask, so absent fields take their
 * defaults. toJson writes all eleven keys in table order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeesResponse.Employee.Address>() {
    /**
     * A key's position in this table is the index selectName returns for it. In fromJson, that
     * index is also the when branch and the mask bit 1 shl index, so all three must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("box", "country",
        "countryDescription", "email", "locationId", "locationName", "number", "street",
        "telephone", "town", "zipCode")

    /**
     * This single adapter decodes and encodes every one of the eleven keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "box")

    @Volatile
    private var constructorRef: Constructor<EmployeesResponse.Employee.Address>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmployeesResponse.Employee.Address)"

    public override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Address {
        // Each key found clears bit 1 shl its index. For example, an object with only street and
        // town leaves -1 - 128 - 512 = -641.
        var mask0 = -1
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown name is skipped together with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even for a JSON null, so a present null stays null
                    // instead of taking the default. A repeated key overwrites the earlier value.
                    box = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    country = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    countryDescription = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    locationId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    locationName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    number = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    street = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    telephone = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    town = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    zipCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 to 10 cleared, which means all eleven keys appeared at least
        // once, even if some were null. The value -641 from the example above fails this test and
        // goes to the reflective path.
        if (mask0 == -2048) {
            return EmployeesResponse.Employee.Address(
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
        }
        // The constructor is looked up once and kept in constructorRef for later calls.
        val localConstructor: Constructor<EmployeesResponse.Employee.Address> = constructorRef ?: run {
            // The signature is eleven String parameters followed by the Int mask and the marker
            // type. If the class's properties change, this list must still match, or
            // getDeclaredConstructor throws.
            val constructor =
                EmployeesResponse.Employee.Address::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

            constructorRef = constructor
            constructor
        }
        // Each mask0 bit that is still set marks a parameter whose passed null is ignored in
        // favour of its default. The final null fills the marker slot.
        return localConstructor.newInstance(
            box, country, countryDescription, email, locationId, locationName, number, street,
            telephone, town, zipCode, mask0, null
        )
    }

    /**
     * A null address throws. Otherwise every key is written in fixed order, and null values are
     * passed on to the String adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("box")
        this.nullableStringAdapter.toJson(writer, value_.box)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("countryDescription")
        this.nullableStringAdapter.toJson(writer, value_.countryDescription)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("locationId")
        this.nullableStringAdapter.toJson(writer, value_.locationId)
        writer.name("locationName")
        this.nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("number")
        this.nullableStringAdapter.toJson(writer, value_.number)
        writer.name("street")
        this.nullableStringAdapter.toJson(writer, value_.street)
        writer.name("telephone")
        this.nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("town")
        this.nullableStringAdapter.toJson(writer, value_.town)
        writer.name("zipCode")
        this.nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }
}
