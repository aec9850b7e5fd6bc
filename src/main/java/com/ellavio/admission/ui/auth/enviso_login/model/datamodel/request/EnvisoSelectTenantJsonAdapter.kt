/*
 * Reads and writes EnvisoSelectTenant as a JSON object with email, refreshToken and tenantId keys
 * through Moshi. fromJson matches keys against a fixed option list and decodes each value with one
 * shared nullable string adapter. It tracks which keys appeared in a bit mask, which then picks
 * between the plain constructor and a cached reflective constructor that applies the class
 * defaults. toJson writes all three keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoSelectTenantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvisoSelectTenant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "refreshToken",
      "tenantId")

  /**
   * One adapter serves all three fields because each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<EnvisoSelectTenant>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EnvisoSelectTenant").append(')') }

  override fun fromJson(reader: JsonReader): EnvisoSelectTenant? {
    reader.beginObject()
    var email: String? = null
    var refreshToken: String? = null
    var tenantId: String? = null
    // Bits 0, 1 and 2 stand for email, refreshToken and tenantId; a cleared bit means that key was
    // read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tenantId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys outside the option list are skipped together with their values, so extra fields
          // do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys appeared.
    if (mask0 == 0xfffffff8.toInt()) {
      return EnvisoSelectTenant(
        email,
        refreshToken,
        tenantId
      )
    }
    // Example: if only email and tenantId are present, the mask is -1 & ~1 & ~4 = 0xfffffffa. Bit
    // 1 stays set, so the defaults constructor leaves refreshToken at its default null.
    val localConstructor: Constructor<EnvisoSelectTenant> =
        this.constructorRef ?:
            EnvisoSelectTenant::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      email,
      refreshToken,
      tenantId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnvisoSelectTenant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("tenantId")
    nullableStringAdapter.toJson(writer, value_.tenantId)
    writer.endObject()
  }
}
