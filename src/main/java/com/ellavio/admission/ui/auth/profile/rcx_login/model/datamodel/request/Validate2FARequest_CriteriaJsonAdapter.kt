/*
 * Converts Validate2FARequest.Criteria to and from a JSON object with the keys EmployeeID,
 * UniqueKey and VerificationCode, all read and written through one shared String adapter. fromJson
 * records in a bit mask which keys it saw. Absent keys then fall back to their empty-string
 * defaults through a cached reflective constructor.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Validate2FARequest.Criteria

import java.lang.reflect.Constructor


class Validate2FARequest_CriteriaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Criteria>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EmployeeID", "UniqueKey", "VerificationCode")

  /**
   * The last argument names the property Moshi reports in error messages; the same adapter serves
   * all three fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "employeeID")

  @Volatile
  private var constructorRef: Constructor<Criteria>? = null

  override fun fromJson(reader: JsonReader): Criteria {
    var employeeID: String? = null
    var uniqueKey: String? = null
    var verificationCode: String? = null
    // Bits 1, 2 and 4 stand for EmployeeID, UniqueKey and VerificationCode, in that order; each
    // starts set and is cleared once its key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          employeeID = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          uniqueKey = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          verificationCode = stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were read. For {"EmployeeID":"E1"} the mask ends as
    // 0xfffffffe, so uniqueKey and verificationCode become empty strings, not null. A key given as
    // JSON null clears its bit and stays null.
    if (mask == 0xfffffff8.toInt()) {
      return Criteria(
        employeeID = employeeID,
        uniqueKey = uniqueKey,
        verificationCode = verificationCode,
      )
    } else {
      val localConstructor = constructorRef ?: Criteria::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
      }
      return localConstructor.newInstance(
        employeeID,
        uniqueKey,
        verificationCode,
        mask,
        null
      )
    }
  }

  /**
   * A null Criteria throws. The three names are written in fixed order, and null values are left
   * to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Criteria?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EmployeeID")
    stringAdapter.toJson(writer, value_.employeeID)
    writer.name("UniqueKey")
    stringAdapter.toJson(writer, value_.uniqueKey)
    writer.name("VerificationCode")
    stringAdapter.toJson(writer, value_.verificationCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Validate2FARequest.Criteria)"
}
