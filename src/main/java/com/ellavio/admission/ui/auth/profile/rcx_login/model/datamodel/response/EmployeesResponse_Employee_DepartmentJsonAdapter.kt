/*
 * Converts EmployeesResponse.Employee.Department to and from a JSON object with code, id and name
 * strings, all through one String adapter. fromJson clears one mask bit per key seen. It picks the
 * plain constructor only when all three keys appeared; otherwise it uses a default-filling
 * constructor found by reflection and cached after first use.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Department
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class EmployeesResponse_Employee_DepartmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Department>() {
    /**
     * Index 0 is code, 1 is id and 2 is name; each index is also the mask bit and the constructor
     * parameter position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    @Volatile private var cachedConstructor: Constructor<EmployeesResponse.Employee.Department>? =
        null

    /**
     * 59 is the character count of the label text.
     */
    override fun toString(): String = ByteConverter.sizedString(59, "GeneratedJsonAdapter(EmployeesResponse.Employee.Department)")
    /**
     * Unlisted keys are skipped along with their values, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Department {
        // Each bit stays set while its property is absent; set bits select constructor defaults.
        var i = -1
        reader.beginObject()
        var code: String?
        var id: String?
        var name: String?
        code = null
        id = null
        name = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    i = i and -2
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    i = i and -3
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    i = i and -5
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys appeared. Example: a body with
        // code and name but no id gives -1 & -2 & -5 = -6, so id takes its default through the
        // reflective path.
        return if (i == -8) {
            Department(code, id, name)
        } else {
            val localConstructor = cachedConstructor
            if (localConstructor == null) {
                // Three String types, the int mask and the marker type; the call then passes i and
                // null for those last two.
                Department::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            } else {
                localConstructor
            }.newInstance(code, id, name, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, department: Department?) {
        if (department == null) {
            // A null department goes to ErrorReporter3.report, and nothing is written for it.
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            stringAdapter.toJson(writer, department.code)
            writer.name("id")
            stringAdapter.toJson(writer, department.id)
            writer.name("name")
            stringAdapter.toJson(writer, department.name)
            writer.endObject()

        }
    }

}
