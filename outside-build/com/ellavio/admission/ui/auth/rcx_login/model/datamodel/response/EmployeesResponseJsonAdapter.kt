/*
 * Converts EmployeesResponse, whose only property is the employees list, to and from a JSON object
 * with the key "result". fromJson skips all other keys and uses bit 0 of a mask to record whether
 * "result" appeared. If it did, fromJson calls the constructor directly; if not, it calls a cached
 * reflective defaults constructor. toJson writes the list back under "result".
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeesResponse>() {
  /**
   * The JSON key "result" maps to the property employees, so a rename on either side breaks the
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * A parameterized List<Employee> type makes Moshi decode each element with its Employee adapter.
   */
  private val employeesAdapter: JsonAdapter<List<EmployeesResponse.Employee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EmployeesResponse.Employee::class.java), emptySet(), "employees")

  @Volatile
  private var constructorRef: Constructor<EmployeesResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EmployeesResponse").append(')') }

  override fun fromJson(reader: JsonReader): EmployeesResponse? {
    var employees: List<EmployeesResponse.Employee>? = null
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          employees = employeesAdapter.fromJson(reader)
          `mask0` = `mask0` and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means "result" was present, even if it held null; if it was absent the
    // mask stays -1.
    if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmployeesResponse(
          employees = employees
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EmployeesResponse> = this.constructorRef ?:
          EmployeesResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // With mask -1, employees is passed as null, but the set bit makes the constructor use the
      // property's default instead.
      return localConstructor.newInstance(
          employees,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmployeesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    employeesAdapter.toJson(writer, value_.employees)
    writer.endObject()
  }
}
