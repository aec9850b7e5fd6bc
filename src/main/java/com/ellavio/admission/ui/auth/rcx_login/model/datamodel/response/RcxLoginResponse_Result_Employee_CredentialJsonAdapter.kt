/*
 * Reads and writes the employee credential object, whose password is handled as Any? and whose
 * username as String?. fromJson records in mask0 which of the two keys appeared, then uses the
 * direct constructor or a cached reflective one that fills in defaults. toJson writes both fields
 * back in options order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RcxLoginResponse_Result_Employee_CredentialJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Credential>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password", "username")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  @Volatile
  private var constructorRef:
      Constructor<RcxLoginResponse.Result.Employee.Credential>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Credential)"

  override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Credential {
    var password: Any? = null
    var username: String? = null
    // Bit 0 stands for password and bit 1 for username, and reading either one clears its bit,
    // even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          password = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFE.toInt()
        }
        1 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000000FFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed whole, so extra fields from the server don't break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both bits are cleared. With only username present, mask0 is 0xFFFFFFFD, so
    // the reflective constructor runs and password takes its declared default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return RcxLoginResponse.Result.Employee.Credential(
          password = password,
          username = username
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef =
          this.constructorRef
          if (constructorRef == null) {
            // The parameters mirror the primary constructor, followed by the Int mask and the
            // defaults marker. The lookup result is stored so later reads reuse it.
            constructorRef =
                RcxLoginResponse.Result.Employee.Credential::class.java.getDeclaredConstructor(Any::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
          }
      return constructorRef.newInstance(password, username, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: RcxLoginResponse.Result.Employee.Credential?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // password goes through the Any adapter, so it is written in whatever JSON form its stored
    // object maps to.
    writer.beginObject()
    writer.name("password")
    nullableAnyAdapter.toJson(writer, value_.password)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
