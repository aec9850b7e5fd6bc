/*
 * Converts a JSON object with the keys code, id and name to and from
 * EmployeesResponse.Employee.Function through Moshi. fromJson accepts the keys in any order and
 * stores each known value. It clears one bit in a mask for every key it sees. It then calls the
 * primary constructor when all three keys were present, or a reflectively found constructor that
 * receives the mask. toJson writes the same three keys back in a fixed order. The reflective
 * constructor is looked up once and kept in constructorRef for later calls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_FunctionJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeesResponse.Employee.Function>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<EmployeesResponse.Employee.Function>? = null

    init {
        // selectName returns 0, 1 or 2 in this key order. The when branches and the mask bits
        // depend on that order, so all three must change together.
        val options = JsonReader.Options.of("code", "id", "name")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // This single String adapter reads and writes all three fields.
        val adapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet, "code")
        this.stringAdapter = adapter
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeesResponse.Employee.Function)"
    }

    override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Function {
        reader.beginObject()
        var code: String? = null
        var id: String? = null
        var name: String? = null
        // -1 has every bit set, and a bit that is still set means its key was not seen. code owns
        // bit 1, id owns bit 2 and name owns bit 4.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A key that is not in options is discarded with its value, so extra fields in
                    // the input do not make the parse fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    // The bit is cleared whatever value was read, so an explicit JSON null stays
                    // null instead of being replaced by a default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is the bitwise inverse of 7, meaning all three bits were cleared. Example:
        // {"code":"A","id":"1"} gives -1 & ~1 & ~2 = -4. Bit 4 is still set, so the else branch
        // runs and name takes its declared default.
        if (mask == -8) {
            return EmployeesResponse.Employee.Function(
                code,
                id,
                name
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // This is Kotlin's default-argument constructor. Each parameter whose bit is still
                // set in the Int takes its declared default. The trailing marker parameter is
                // passed as null.
                localConstructor =
                    EmployeesResponse.Employee.Function::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            val arrayOfObject: Array<Any?> = arrayOf<Any?>(
                code,
                id,
                name,
                Integer.valueOf(mask),
                null
            )
            // The argument order must match the parameter types above: the three strings, then the
            // boxed mask, then null for the marker.
            val newInstance: Any = localConstructor.newInstance(*arrayOfObject)
            return newInstance as EmployeesResponse.Employee.Function
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Function?) {
        if (value_ != null) {
            writer.beginObject()
            // Each key is always written, and a null field value is handed to stringAdapter like
            // any other value.
            writer.name("code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
