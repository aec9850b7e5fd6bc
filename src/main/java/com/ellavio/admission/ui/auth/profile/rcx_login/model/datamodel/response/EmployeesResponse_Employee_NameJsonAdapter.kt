/*
 * Reads and writes EmployeesResponse.Employee.Name as a JSON object with the keys first, initials,
 * last and middle, using Moshi. While reading, each recognised key fills its local variable and
 * clears its bit in an Int mask. The mask then decides whether the plain constructor can be used
 * or the default-filling constructor must be called through reflection. That reflective
 * constructor is found on first need and cached in constructorRef. Writing emits all four keys in
 * declaration order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Name>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<EmployeesResponse.Employee.Name>? = null

    init {
        // The position of each name is the index selectName returns: first 0, initials 1, last 2,
        // middle 3. Each index maps to mask bit 1 shifted left by that index.
        val options = JsonReader.Options.of(
            "first",
            "initials",
            "last",
            "middle"
        )
        this.options = options
        val emptySet = emptySet<Annotation>()
        // All four name parts share this one String adapter.
        val adapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet, "first")
        this.stringAdapter = adapter
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeesResponse.Employee.Name)"
    }

    override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Name {
        reader.beginObject()
        var first: String? = null
        var initials: String? = null
        var last: String? = null
        var middle: String? = null
        // All bits start set. A bit left set at the end marks a key absent from the input.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped, name and value together, so the parse
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    first = this.stringAdapter.fromJson(reader)
                    // An explicit null value still clears the bit, which keeps it distinct from a
                    // missing key.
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
        // -16 is ~15, so all four bits were cleared. Example: with only first and last present,
        // the mask is -1 & ~1 & ~4 = -6. initials and middle then come from their declared
        // defaults through the reflective constructor.
        if (mask == -16) {
            return EmployeesResponse.Employee.Name(first, initials, last, middle)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The lookup asks for four String parameters, then the Int mask, then Kotlin's
                // default-constructor marker. Any change to Name's constructor parameters must be
                // mirrored in this list.
                localConstructor =
                    EmployeesResponse.Employee.Name::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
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
            // The values are passed positionally in the same order as the parameter types: the
            // four strings, the mask, then null for the marker.
            val newInstance: Any = localConstructor.newInstance(*arrayOfObject)
            return newInstance as EmployeesResponse.Employee.Name
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Name?) {
        if (value_ != null) {
            writer.beginObject()
            // The output always contains all four keys in this order, including keys whose value
            // is null.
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
