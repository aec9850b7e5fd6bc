/*
 * Converts JSON objects to and from RcxLoginResponse.Result.Employee.Address using Moshi. fromJson
 * reads the object's keys in one pass and matches each by its position in options. It reads each
 * value with the shared String or Any adapter and clears one bit of mask0 for each key it reads.
 * The final mask chooses between the plain constructor and a reflective one that fills in
 * defaults. toJson writes all eleven properties back in options order, and the cached constructor
 * is the only state kept between calls.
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

class RcxLoginResponse_Result_Employee_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<RcxLoginResponse.Result.Employee.Address>() {
    /**
     * Each name's index here is also its when branch in fromJson and the bit it clears, so this
     * order must match the constructor's parameter order and the getDeclaredConstructor type list;
     * "box" is index 0 and bit 1, "zipCode" is index 10 and bit 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("box", "country", "countryDescription",
        "email", "locationId", "locationName", "number", "street", "telephone", "town", "zipCode")

    /**
     * This one instance serves every String? property (box, email, number, street, telephone),
     * even though only "box" is named at lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "box")

    /**
     * Reads the five properties typed Any?; the Kotlin type each value becomes is left to the
     * adapter Moshi returns for Any.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "country")

    /**
     * Filled lazily the first time a partial object is read; being volatile, other threads see it
     * once it is set, and a race only repeats the lookup and overwrites it with an equal
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Address>? = null

    override fun toString(): String = ByteConverter.buildString(62,
        "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Address)")

    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Address {
        reader.beginObject()
        // Starts with all 32 bits set; bit i stands for options index i and is cleared once that
        // key has been read.
        var mask0 = -1
        var box: String? = null
        var country: Any? = null
        var countryDescription: Any? = null
        var email: String? = null
        var locationId: Any? = null
        var locationName: Any? = null
        var number: String? = null
        var street: String? = null
        var telephone: String? = null
        var town: Any? = null
        var zipCode: Any? = null
        // If the JSON repeats a key, the later value overwrites the earlier one; its bit is
        // already clear, so the mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    box = this.stringAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even if the value read is
                    // null, so such a property keeps null instead of its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    country = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    countryDescription = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    email = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    locationId = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    locationName = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    number = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    street = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    telephone = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    town = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    zipCode = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // A name not in options makes selectName return -1; the name and its whole
                    // value are skipped, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills those with defaults.
        if (mask0 == -2048) {
            return RcxLoginResponse.Result.Employee.Address(box, country, countryDescription, email,
                locationId, locationName, number, street, telephone, town, zipCode)
        } else {
            // Parameter types are the eleven properties in constructor order, then Int for the
            // mask and the marker class; the marker argument is passed as null.
            val localConstructor = this.constructorRef
                ?: RcxLoginResponse.Result.Employee.Address::class.java.getDeclaredConstructor(
                    String::class.java, Any::class.java, Any::class.java, String::class.java, Any::class.java,
                    Any::class.java, String::class.java, String::class.java, String::class.java, Any::class.java,
                    Any::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(box, country, countryDescription, email, locationId,
                locationName, number, street, telephone, town, zipCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Address?) {
        // Every property is written, null or not, in the same order as options; whether a null
        // value shows up in the output is left to the writer and the delegate adapter.
        if (value_ != null) {
            writer.beginObject()
            writer.name("box")
            this.stringAdapter.toJson(writer, value_.box)
            writer.name("country")
            this.anyAdapter.toJson(writer, value_.country)
            writer.name("countryDescription")
            this.anyAdapter.toJson(writer, value_.countryDescription)
            writer.name("email")
            this.stringAdapter.toJson(writer, value_.email)
            writer.name("locationId")
            this.anyAdapter.toJson(writer, value_.locationId)
            writer.name("locationName")
            this.anyAdapter.toJson(writer, value_.locationName)
            writer.name("number")
            this.stringAdapter.toJson(writer, value_.number)
            writer.name("street")
            this.stringAdapter.toJson(writer, value_.street)
            writer.name("telephone")
            this.stringAdapter.toJson(writer, value_.telephone)
            writer.name("town")
            this.anyAdapter.toJson(writer, value_.town)
            writer.name("zipCode")
            this.anyAdapter.toJson(writer, value_.zipCode)
            writer.endObject()
        } else {
            // For a null value nothing is written and control passes to
            // ErrorReporter3.throwNullPointer.
            ErrorReporter3.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
