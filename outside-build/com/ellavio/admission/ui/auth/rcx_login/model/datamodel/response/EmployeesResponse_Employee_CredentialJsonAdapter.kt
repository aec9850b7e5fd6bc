/*
 * Converts a Credential to and from JSON with Moshi, reading and writing the password and username
 * keys as nullable strings through one shared string adapter. fromJson records in a bitmask which
 * keys it saw. If both keys appeared, it calls the normal constructor. Otherwise it calls the
 * Kotlin defaults constructor, found once by reflection and cached in constructorRef, so that
 * absent keys keep the class's declared defaults. toJson writes both keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeesResponse_Employee_CredentialJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee.Credential>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branch and the mask bit used for that field below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password", "username")

  /**
   * The last argument only labels this lookup in Moshi's error messages; both string fields share
   * this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "password")

  @Volatile
  private var constructorRef: Constructor<EmployeesResponse.Employee.Credential>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("EmployeesResponse.Employee.Credential").append(')') }

  override fun fromJson(reader: JsonReader): EmployeesResponse.Employee.Credential {
    var password: String? = null
    var username: String? = null
    // Starts with every bit set, and each key read clears its own bit (password bit 0, username
    // bit 1). A key given as JSON null still clears its bit, so an explicit null differs from an
    // absent key.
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
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read. For example, JSON
    // with only username gives 0xfffffffd, so the reflective path runs and password takes its
    // declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmployeesResponse.Employee.Credential(
          password = password,
          username = username
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      var localConstructor: Constructor<EmployeesResponse.Employee.Credential>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor =
            (EmployeesResponse.Employee.Credential::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      }
      return localConstructor.newInstance(
          /* password = */password,
          /* username = */username,
          /* mask0 = */mask0,
          /* constructorDefaultArgumentsMarker = */null
      )!!
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee.Credential?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
