/*
 * Converts a Function to and from JSON using the keys code, id and name, all read and written as
 * nullable strings through one adapter. While reading, a bitmask tracks which keys appeared. A
 * complete object goes to the plain constructor. A partial object goes to the reflected defaults
 * constructor, which is looked up once and kept in the volatile constructorRef. Writing emits
 * every key in the order code, id, name.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_FunctionJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Function>() {
  /**
   * The index order here fixes which branch and mask bit each key uses, so reordering it requires
   * changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<EmployeesResponse.Employee.Function>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("EmployeesResponse.Employee.Function").append(')') }

  override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Function {
    var code: String? = null
    var id: String? = null
    var name: String? = null
    // Bit 0 marks code, bit 1 marks id and bit 2 marks name. A cleared bit means the value read,
    // even null, is used instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of an unrecognised key, including any nested object
          // or array, so the loop resumes at the next key.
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
    // An empty object leaves mask0 at -1, so all three parameters take their defaults through the
    // reflective path. Only reading all three keys gives 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmployeesResponse.Employee.Function(
          code = code,
          id = id,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      var localConstructor: Constructor<EmployeesResponse.Employee.Function>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor =
            (EmployeesResponse.Employee.Function::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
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

  override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Function?) {
    // Only non-null values are accepted here; wrapping this adapter with nullSafe() makes a null
    // value write a JSON null instead of throwing.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
