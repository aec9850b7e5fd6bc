/*
 * Converts ServiceContextNew to and from a JSON object with seven nullable string keys using
 * Moshi. fromJson matches each key by its index in options, stores the value and clears that key's
 * bit in a mask. If all seven keys appeared, it calls the primary constructor directly. Otherwise
 * it calls a cached reflective defaults constructor and passes the mask, so missing fields get
 * their declared defaults. toJson always writes the seven keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceContextNewJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceContextNew>() {
  /**
   * The order here sets the index that selectName returns, so it must match the branches in
   * fromJson; keys are matched case-sensitively, including "Password" and "AccessToken".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shopId", "divisionId",
      "language", "sessionId", "origin", "Password", "AccessToken")

  /**
   * Every property is String?, so this one adapter reads and writes all seven fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shopId")

  /**
   * Holds the reflective constructor after its first lookup, so later partial objects skip
   * getDeclaredConstructor; volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceContextNew>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ServiceContextNew").append(')') }

  override fun fromJson(reader: JsonReader): ServiceContextNew? {
    var shopId: String? = null
    var divisionId: String? = null
    var language: String? = null
    var sessionId: String? = null
    var origin: String? = null
    var Password: String? = null
    var AccessToken: String? = null
    // All bits start set, and each key that is found clears its bit (shopId bit 0 through
    // AccessToken bit 6); e.g. with only shopId and language present the mask becomes -1 and ~1
    // and ~4 = 0xFFFFFFFA.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shopId = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (1.inv())
        }
        1 -> {
          divisionId = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (2.inv())
        }
        2 -> {
          language = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (4.inv())
        }
        3 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (8.inv())
        }
        4 -> {
          origin = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (16.inv())
        }
        5 -> {
          Password = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (32.inv())
        }
        6 -> {
          AccessToken = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (64.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means the low seven bits are all cleared, so every key appeared; an explicit JSON
    // null also clears its bit and is passed as null rather than replaced by a default.
    if (`mask0` == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServiceContextNew(
          shopId = shopId,
          divisionId = divisionId,
          language = language,
          sessionId = sessionId,
          origin = origin,
          Password = Password,
          AccessToken = AccessToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ServiceContextNew> = this.constructorRef ?:
          ServiceContextNew::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits tell the synthetic constructor which parameters to replace with defaults, and the
      // trailing null fills the marker slot; with mask 0xFFFFFFFA, divisionId, sessionId, origin,
      // Password and AccessToken take defaults.
      return localConstructor.newInstance(
          shopId,
          divisionId,
          language,
          sessionId,
          origin,
          Password,
          AccessToken,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceContextNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shopId")
    nullableStringAdapter.toJson(writer, value_.shopId)
    writer.name("divisionId")
    nullableStringAdapter.toJson(writer, value_.divisionId)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value_.origin)
    writer.name("Password")
    nullableStringAdapter.toJson(writer, value_.Password)
    writer.name("AccessToken")
    nullableStringAdapter.toJson(writer, value_.AccessToken)
    writer.endObject()
  }
}
