/*
 * Converts Name objects to and from JSON with Moshi, using four optional string fields. fromJson
 * clears one mask bit per key it finds. When all four are present it calls the normal constructor;
 * otherwise it calls a cached defaults constructor that receives the mask. toJson writes the four
 * keys back in list order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Organisation.Name
import java.lang.reflect.Constructor

public class EmployeesResponse_Employee_Organisation_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<Name>() {
    /**
     * 66 is the exact result length: 21 for "GeneratedJsonAdapter(", 44 for the type name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("EmployeesResponse.Employee.Organisation.Name").append(')')
        }

    /**
     * The list positions 0 to 3 are the when branch numbers and the mask bit numbers, so
     * reordering this list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "initials", "last",
            "middle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "first")

    @Volatile
    private var constructorRef: Constructor<Name>? = null

    public override fun fromJson(reader: JsonReader): Name {
        var first: String? = null
        var initials: String? = null
        var last: String? = null
        var middle: String? = null
        // Starts with every bit set; a low bit left set at the end marks a key that never
        // appeared, while an explicit JSON null still clears it.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    first = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    initials = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    last = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    middle = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has exactly the low four bits cleared, so this branch runs only when all four
        // keys were read.
        if (mask == 0xfffffff0.toInt()) {
            return Name(
                first = first,
                initials = initials,
                last = last,
                middle = middle
            )
        } else {
            val localConstructor: Constructor<Name> = this.constructorRef ?:
                    Name::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: with only "first" and "last" present, bits 0 and 2 are cleared and the mask
            // is 0xfffffffa. The set bits 1 and 3 make initials and middle take their defaults.
            return localConstructor.newInstance(
                first,
                initials,
                last,
                middle,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Name?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written; null values are emitted or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("first")
        nullableStringAdapter.toJson(writer, value_.first)
        writer.name("initials")
        nullableStringAdapter.toJson(writer, value_.initials)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value_.last)
        writer.name("middle")
        nullableStringAdapter.toJson(writer, value_.middle)
        writer.endObject()
    }
}
