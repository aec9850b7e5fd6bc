package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_DepartmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Department>() {
  /**
   * selectName returns the index into this list (code 0, id 1, name 2), which must stay aligned
   * with the branches and the bits 1, 2 and 4 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<EmployeesResponse.Employee.Department>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("EmployeesResponse.Employee.Department").append(')')
      }

  override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Department {
    var code: String? = null
    var id: String? = null
    var name: String? = null
    // If a key repeats, the later value overwrites the earlier one and its bit simply stays
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the three low bits clear. For example, JSON with code and name but no id
    // gives -1 and ~1 and ~4 = 0xfffffffa, so the defaults constructor supplies id.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmployeesResponse.Employee.Department(
          code = code,
          id = id,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      var localConstructor: Constructor<EmployeesResponse.Employee.Department>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter list is the three strings in declaration order, then the int mask and the
        // marker. Concurrent first calls may each look the constructor up, and the last write is
        // kept.
        localConstructor =
            (EmployeesResponse.Employee.Department::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      }
      return localConstructor.newInstance(
          /* code = */code,
          /* id = */id,
          /* name = */name,
          /* mask0 = */mask0,
          /* constructorDefaultArgumentsMarker = */null
      )!!
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Department?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null property goes through the string adapter as a JSON null, which the writer drops along
    // with its name unless serializeNulls is on.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
