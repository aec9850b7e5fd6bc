/*
 * Maps the employee department JSON object, which has the string fields code, id and name, to
 * RcxLoginResponse.Result.Employee.Department and back. fromJson clears one bit of mask0 per key
 * it reads. When any key is missing, it builds the object through a cached reflective constructor
 * so that the class's own defaults apply. toJson writes the three fields in options order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RcxLoginResponse_Result_Employee_DepartmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Department>() {
  /**
   * The index selectName returns for a name is also the mask bit that branch clears: code is 0, id
   * is 1 and name is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef:
      Constructor<RcxLoginResponse.Result.Employee.Department>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Department)"

  override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Department {
    var code: String? = null
    var id: String? = null
    var name: String? = null
    // mask0 starts with all bits set, and a cleared bit means that key was read, even if its value
    // was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFE.toInt()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFD.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its whole value, including nested objects, are skipped so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared. A body with only code and name leaves bit 1 set
    // (0xFFFFFFFA), so id gets its default through the reflective constructor.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return RcxLoginResponse.Result.Employee.Department(
          code = code,
          id = id,
          name = name
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef =
          this.constructorRef
          if (constructorRef == null) {
            // The reflective lookup runs only while no constructor has been cached. The trailing
            // Int and marker parameters belong to Kotlin's defaults constructor.
            constructorRef =
                RcxLoginResponse.Result.Employee.Department::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
          }
      return constructorRef.newInstance(code, id, name, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: RcxLoginResponse.Result.Employee.Department?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three fields are written unconditionally, so a missing value appears as a null write
    // rather than being left out by this code.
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
