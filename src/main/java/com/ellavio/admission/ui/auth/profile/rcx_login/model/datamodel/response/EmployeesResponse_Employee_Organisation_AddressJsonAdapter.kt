/*
 * Turns a JSON object of eleven string fields, from box to zipCode, into an
 * EmployeesResponse.Employee.Organisation.Address and writes one back out, through Moshi. fromJson
 * walks the keys in any order, fills one local variable per recognised key and clears that key's
 * bit in an Int mask. It then chooses between the primary constructor, used when every key was
 * present, and a reflectively called default-argument constructor that gets the mask. That
 * constructor is looked up on first need and cached in constructorRef. toJson emits all eleven
 * keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_Organisation_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Organisation.Address>() {

    private val options: JsonReader.Options
    /**
     * One String adapter serves every field of Address, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<EmployeesResponse.Employee.Organisation.Address>? = null

    init {
        // Each key's position is its selectName index, from box at 0 to zipCode at 10. Its mask
        // bit is 1 shifted left by that index, so box has 1 and zipCode has 1024. Reordering this
        // list requires renumbering the when branches and bits.
        val options = JsonReader.Options.of(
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
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet, "box")
        this.stringAdapter = adapter
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeesResponse.Employee.Organisation.Address)"
    }

    override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Organisation.Address {
        reader.beginObject()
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
        // All bits start set, and every key read clears its bit. Bits left set after the loop name
        // the keys that were absent.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    box = this.stringAdapter.fromJson(reader)
                    // Clearing happens even when the value read is null, so an explicit null is
                    // kept and not replaced by a default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    country = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    countryDescription = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    email = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    locationId = this.stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    locationName = this.stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    number = this.stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    street = this.stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    telephone = this.stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    town = this.stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    zipCode = this.stringAdapter.fromJson(reader)
                    // zipCode owns the highest of the eleven bits, 1024.
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is ~2047, meaning all eleven low bits were cleared. Example: a JSON object lacking
        // only zipCode ends with mask ~1023 = -1024. That is not -2048, so zipCode takes its
        // declared default through the reflective constructor.
        if (mask == -2048) {
            return EmployeesResponse.Employee.Organisation.Address(box, country, countryDescription, email, locationId, locationName, number, street, telephone, town, zipCode)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Eleven String parameters, then the Int mask, then Kotlin's default-constructor
                // marker. This list must match Address's primary constructor order exactly, or the
                // lookup throws NoSuchMethodException.
                localConstructor =
                    EmployeesResponse.Employee.Organisation.Address::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The positional values follow the lookup order: eleven strings, the boxed mask, then
            // null for the marker.
            val arrayOfObject: Array<Any?> = arrayOf<Any?>(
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
                Integer.valueOf(mask),
                null
            )
            // Any exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException, as Constructor.newInstance does.
            val newInstance: Any = localConstructor.newInstance(*arrayOfObject)
            return newInstance as EmployeesResponse.Employee.Organisation.Address
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeesResponse.Employee.Organisation.Address?
    ) {
        if (value_ != null) {
            writer.beginObject()
            // All eleven keys are always written in this order, null values included.
            writer.name("box")
            this.stringAdapter.toJson(writer, value_.box)
            writer.name("country")
            this.stringAdapter.toJson(writer, value_.country)
            writer.name("countryDescription")
            this.stringAdapter.toJson(writer, value_.countryDescription)
            writer.name("email")
            this.stringAdapter.toJson(writer, value_.email)
            writer.name("locationId")
            this.stringAdapter.toJson(writer, value_.locationId)
            writer.name("locationName")
            this.stringAdapter.toJson(writer, value_.locationName)
            writer.name("number")
            this.stringAdapter.toJson(writer, value_.number)
            writer.name("street")
            this.stringAdapter.toJson(writer, value_.street)
            writer.name("telephone")
            this.stringAdapter.toJson(writer, value_.telephone)
            writer.name("town")
            this.stringAdapter.toJson(writer, value_.town)
            writer.name("zipCode")
            this.stringAdapter.toJson(writer, value_.zipCode)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
