/*
 * Maps EmployeesResponse.Employee.Organisation to and from a JSON object with address, birthDate,
 * email, id and name. The nested address and name objects are handed whole to the adapters Moshi
 * supplies for Organisation.Address and Organisation.Name, while the three string fields share one
 * String adapter. fromJson records which keys appeared in a bit mask. It builds the object
 * directly when all five keys are present. Otherwise it calls the default-argument constructor
 * through reflection, found once and cached in constructorRef. toJson writes the five keys in the
 * same fixed order, using the same adapters.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_OrganisationJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Organisation>() {

    private val options: JsonReader.Options
    /**
     * Requested from Moshi once, in init. Every nested address value is read and written entirely
     * by this adapter.
     */
    private val addressAdapter: JsonAdapter<EmployeesResponse.Employee.Organisation.Address>
    /**
     * Shared by birthDate, email and id, even though it is requested with the field name
     * birthDate.
     */
    private val stringAdapter: JsonAdapter<String?>
    private val nameAdapter: JsonAdapter<EmployeesResponse.Employee.Organisation.Name>
    @Volatile
    private var constructorRef: Constructor<EmployeesResponse.Employee.Organisation>? = null

    init {
        // selectName indexes follow this order, from address at 0 to name at 4. Bits 1, 2, 4, 8
        // and 16 in the mask follow the same order.
        val options = JsonReader.Options.of(
            "address",
            "birthDate",
            "email",
            "id",
            "name"
        )
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter: JsonAdapter<EmployeesResponse.Employee.Organisation.Address> = moshi.adapter(
            EmployeesResponse.Employee.Organisation.Address::class.java,
            emptySet,
            "address"
        )
        this.addressAdapter = adapter
        val emptySet2 = emptySet<Annotation>()
        val adapter2: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet2, "birthDate")
        this.stringAdapter = adapter2
        val emptySet3 = emptySet<Annotation>()
        val adapter3: JsonAdapter<EmployeesResponse.Employee.Organisation.Name> = moshi.adapter(
            EmployeesResponse.Employee.Organisation.Name::class.java,
            emptySet3,
            "name"
        )
        this.nameAdapter = adapter3
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeesResponse.Employee.Organisation)"
    }

    override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Organisation {
        reader.beginObject()
        var address: EmployeesResponse.Employee.Organisation.Address? = null
        var birthDate: String? = null
        var email: String? = null
        var id: String? = null
        var name: EmployeesResponse.Employee.Organisation.Name? = null
        // -1 sets every bit. Each key that is read clears its own bit, and bits still set mark
        // keys that were absent.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested adapter consumes the whole address object, so the loop continues
                    // at the next key of the Organisation object.
                    address = this.addressAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    birthDate = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even if the value is null, so a JSON null does not fall
                    // back to a default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    email = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // The nested name object is consumed entirely by nameAdapter before the loop
                    // resumes.
                    name = this.nameAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is ~31, meaning all five bits were cleared. Example: with address, id and name
        // present, the mask is -1 & ~(1|8|16) = -26. Bits 2 and 4 remain set, so birthDate and
        // email take their declared defaults.
        if (mask == -32) {
            return EmployeesResponse.Employee.Organisation(
                address,
                birthDate,
                email,
                id,
                name
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match Organisation's primary constructor in order,
                // followed by the Int mask and Kotlin's default-constructor marker.
                localConstructor =
                    EmployeesResponse.Employee.Organisation::class.java.getDeclaredConstructor(
                        EmployeesResponse.Employee.Organisation.Address::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        EmployeesResponse.Employee.Organisation.Name::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // The positional arguments follow the same order as the lookup. null is passed for the
            // marker parameter.
            val arrayOfObject: Array<Any?> = arrayOf<Any?>(
                address,
                birthDate,
                email,
                id,
                name,
                Integer.valueOf(mask),
                null
            )
            val newInstance: Any = localConstructor.newInstance(*arrayOfObject)
            return newInstance as EmployeesResponse.Employee.Organisation
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Organisation?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("address")
            // Nested objects are written with the same adapters used for reading, which keeps the
            // output shape the same as the accepted input.
            this.addressAdapter.toJson(writer, value_.address)
            writer.name("birthDate")
            this.stringAdapter.toJson(writer, value_.birthDate)
            writer.name("email")
            this.stringAdapter.toJson(writer, value_.email)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            this.nameAdapter.toJson(writer, value_.name)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
