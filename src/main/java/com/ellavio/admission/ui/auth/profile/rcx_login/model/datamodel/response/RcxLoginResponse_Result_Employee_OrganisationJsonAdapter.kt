/*
 * Converts JSON objects to and from RcxLoginResponse.Result.Employee.Organisation using Moshi.
 * Nested "address" and "name" objects are passed to the adapters Moshi supplies for
 * Organisation.Address and Organisation.Name. Those adapters read or write the same reader or
 * writer, so a failure inside one of them stops this object too. birthDate goes through the Any
 * adapter, and email and id go through the String adapter. As in the other adapters, mask0 records
 * the keys seen and chooses the direct or the reflective, default-filling constructor.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class RcxLoginResponse_Result_Employee_OrganisationJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Organisation>() {
    /**
     * Positions give the when branch and the bit: address 1, birthDate 2, email 4, id 8, name
     * 0x10. The list must match the constructor's parameter order and the type list passed to
     * getDeclaredConstructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
        "birthDate", "email", "id", "name")

    /**
     * Handles Organisation.Address, a type separate from Employee.Address; which adapter Moshi
     * returns for it is decided by Moshi's registered factories.
     */
    private val addressAdapter: JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Address?> =
        moshi.adapter(RcxLoginResponse.Result.Employee.Organisation.Address::class.java,
        emptySet(), "address")

    /**
     * birthDate is typed Any?, so its value is not parsed as a date here; it keeps whatever form
     * Moshi's Any adapter produces.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "birthDate")

    /**
     * Shared by the two String properties, email and id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * Resolves the adapter for Organisation.Name, which is a different type from Employee.Name.
     */
    private val nameAdapter: JsonAdapter<RcxLoginResponse.Result.Employee.Organisation.Name?> =
        moshi.adapter(RcxLoginResponse.Result.Employee.Organisation.Name::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Organisation>? = null

    override fun toString(): String = ByteConverter.buildString(67,
        "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Organisation)")

    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Organisation {
        reader.beginObject()
        var mask0 = -1
        var address: RcxLoginResponse.Result.Employee.Organisation.Address? = null
        var birthDate: Any? = null
        var email: String? = null
        var id: String? = null
        var name: RcxLoginResponse.Result.Employee.Organisation.Name? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // The nested adapter consumes the whole "address" value, including any inner
                    // object, before the loop moves on to the next key.
                    address = this.addressAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    birthDate = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    email = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = this.nameAdapter.fromJson(reader)
                    // A repeated "name" key keeps the last nested object read.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Keys that are not in options are skipped with their whole value, even when
                    // that value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills those with defaults.
        if (mask0 == -32) {
            return RcxLoginResponse.Result.Employee.Organisation(address, birthDate,
                email, id, name)
        } else {
            // The type list mirrors the constructor: Organisation.Address, Any, String, String,
            // Organisation.Name, then Int for the mask and the marker class.
            val localConstructor = this.constructorRef
                ?: RcxLoginResponse.Result.Employee.Organisation::class.java.getDeclaredConstructor(
                    RcxLoginResponse.Result.Employee.Organisation.Address::class.java,
                    Any::class.java, String::class.java, String::class.java,
                    RcxLoginResponse.Result.Employee.Organisation.Name::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 fills the Int slot and null fills the marker slot.
            return localConstructor.newInstance(address, birthDate, email, id, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Organisation?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("address")
            this.addressAdapter.toJson(writer, value_.address)
            writer.name("birthDate")
            this.anyAdapter.toJson(writer, value_.birthDate)
            writer.name("email")
            this.stringAdapter.toJson(writer, value_.email)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            this.nameAdapter.toJson(writer, value_.name)
            // The output always has all five names in options order, with the nested objects
            // written by their own adapters.
            writer.endObject()
        } else {
            // A null value_ writes nothing and is passed to ErrorReporter3.throwNullPointer.
            ErrorReporter3.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
