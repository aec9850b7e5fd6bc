/*
 * Maps the employee function JSON object, which has the string fields code, id and name, to
 * RcxLoginResponse.Result.Employee.Function and back. While reading, mask0 tracks which keys
 * appeared. If all three appeared, the primary constructor builds the object; otherwise a
 * reflective constructor, cached in constructorRef, fills the missing fields with their declared
 * defaults. toJson emits the three fields in a fixed order through one shared String? adapter.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RcxLoginResponse_Result_Employee_FunctionJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Function>() {
  /**
   * The order here sets both the branch index and the mask bit: code is 0, id is 1 and name is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef:
      Constructor<RcxLoginResponse.Result.Employee.Function>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Function)"

  override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Function {
    var code: String? = null
    var id: String? = null
    var name: String? = null
    // Every bit starts set, and each key read clears its own bit, so the bits that remain set mark
    // absent keys.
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
          // Skipping both the name and the value keeps the reader aligned when the server sends
          // keys this class does not declare.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The test passes only when bits 0 to 2 are all cleared. An empty object {} leaves mask0 at
    // -1, so every field takes its default through the reflective path.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return RcxLoginResponse.Result.Employee.Function(
          code = code,
          id = id,
          name = name
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef =
          this.constructorRef
          if (constructorRef == null) {
            // The extra Int and marker parameters select Kotlin's defaults constructor, and the
            // result is cached so reflection is skipped on later reads.
            constructorRef =
                RcxLoginResponse.Result.Employee.Function::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
          }
      return constructorRef.newInstance(code, id, name, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: RcxLoginResponse.Result.Employee.Function?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field is written through the nullable adapter, so null values are passed on to the
    // writer and not dropped here.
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
