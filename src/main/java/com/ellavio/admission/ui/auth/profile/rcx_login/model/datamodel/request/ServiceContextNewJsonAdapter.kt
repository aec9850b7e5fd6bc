/*
 * Reads and writes ServiceContextNew as a JSON object through Moshi. fromJson matches keys against
 * a fixed option table, reads each value with one shared String adapter and records the keys it
 * saw in a bit mask. That mask then chooses either the plain constructor or a cached reflective
 * one that fills in defaults. toJson writes all seven keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor


class ServiceContextNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceContextNew>() {
  /**
   * A name's index here is both its case number in fromJson and the bit it clears, 1 shl index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shopId", "divisionId", "language", "sessionId", "origin",
      "Password", "AccessToken")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shopId")

  /**
   * Looked up once and reused; volatile so a stored constructor is seen by every thread, and
   * racing first calls merely repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceContextNew>? = null

  override fun fromJson(reader: JsonReader): ServiceContextNew {
    var shopId: String? = null
    var divisionId: String? = null
    var language: String? = null
    var sessionId: String? = null
    var origin: String? = null
    var password: String? = null
    var accessToken: String? = null
    // -1 has every bit set, meaning each property still needs its default; reading a key clears
    // its bit, and a repeated key just overwrites the value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields are ignored
          // unless the reader is set to fail on unknown names.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shopId = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          divisionId = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          language = stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          sessionId = stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          origin = stringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          password = stringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          accessToken = stringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with its low seven bits cleared, so all seven keys were read. With only
    // shopId and language read, mask is 0xfffffffa, the else branch runs and the five missing
    // properties take their null defaults.
    if (mask == 0xffffff80.toInt()) {
      return ServiceContextNew(
        shopId = shopId,
        divisionId = divisionId,
        language = language,
        sessionId = sessionId,
        origin = origin,
        password = password,
        accessToken = accessToken,
      )
    } else {
      val localConstructor = constructorRef ?: ServiceContextNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      return localConstructor.newInstance(
        shopId,
        divisionId,
        language,
        sessionId,
        origin,
        password,
        accessToken,
        mask,
        null
      )
    }
  }

  /**
   * A null object throws; null properties are still named, and the writer's serializeNulls setting
   * decides whether they appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceContextNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shopId")
    stringAdapter.toJson(writer, value_.shopId)
    writer.name("divisionId")
    stringAdapter.toJson(writer, value_.divisionId)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("Password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("AccessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ServiceContextNew)"
}
