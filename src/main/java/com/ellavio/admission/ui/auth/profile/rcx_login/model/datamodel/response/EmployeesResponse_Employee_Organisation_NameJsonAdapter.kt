/*
 * Serialises EmployeesResponse.Employee.Organisation.Name as a JSON object with first, initials,
 * last and middle, through Moshi. Parsing fills a local variable per recognised key and tracks
 * presence with one bit per key in an Int mask. A fully populated object goes through the primary
 * constructor. An object with any key missing goes through the default-argument constructor,
 * obtained reflectively once and cached in constructorRef. Writing emits the four keys in
 * declaration order using the same String adapter.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_Organisation_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Organisation.Name>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<EmployeesResponse.Employee.Organisation.Name>? = null

    init {
        // Order fixes the selectName index and mask bit of each key: first 0 and bit 1, initials 1
        // and bit 2, last 2 and bit 4, middle 3 and bit 8.
        val options = JsonReader.Options.of(
            "first",
            "initials",
            "last",
            "middle"
        )
        this.options = options
        val emptySet = emptySet<Annotation>()
        // Shared by all four name parts.
        val adapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet, "first")
        this.stringAdapter = adapter
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeesResponse.Employee.Organisation.Name)"
    }

    override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Organisation.Name {
        reader.beginObject()
        var first: String? = null
        var initials: String? = null
        var last: String? = null
        var middle: String? = null
        // Starting at -1 leaves every bit set. A bit still set after the loop marks an absent key.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    first = this.stringAdapter.fromJson(reader)
                    // The bit is cleared unconditionally, so a JSON null counts as present and
                    // stays null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    initials = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    last = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    middle = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 equals ~15: every key appeared. Example: an object with only middle ends with -1 &
        // ~8 = -9. first, initials and last then fall back to their declared defaults.
        if (mask == -16) {
            return EmployeesResponse.Employee.Organisation.Name(first, initials, last, middle)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The reflective lookup lists the four String parameters, the Int mask and
                // Kotlin's default-constructor marker. It must track the primary constructor's
                // parameter order.
                localConstructor =
                    EmployeesResponse.Employee.Organisation.Name::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            val arrayOfObject: Array<Any?> = arrayOf<Any?>(
                first,
                initials,
                last,
                middle,
                Integer.valueOf(mask),
                null
            )
            // The argument array is spread positionally, with null filling the marker parameter.
            val newInstance: Any = localConstructor.newInstance(*arrayOfObject)
            return newInstance as EmployeesResponse.Employee.Organisation.Name
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeesResponse.Employee.Organisation.Name?
    ) {
        if (value_ != null) {
            writer.beginObject()
            // Keys are written in a fixed order, and null values are passed to stringAdapter
            // unchanged.
            writer.name("first")
            this.stringAdapter.toJson(writer, value_.first)
            writer.name("initials")
            this.stringAdapter.toJson(writer, value_.initials)
            writer.name("last")
            this.stringAdapter.toJson(writer, value_.last)
            writer.name("middle")
            this.stringAdapter.toJson(writer, value_.middle)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
