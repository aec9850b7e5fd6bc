/*
 * Converts ServiceContext to and from JSON with one shared String adapter. fromJson reads known
 * keys by options index and clears a mask bit only for the four properties that have defaults.
 * After the object ends, it calls either the constructor directly or the cached synthetic defaults
 * constructor. toJson writes all seven keys.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import unnamed.ByteConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class ServiceContextJsonAdapter(
  moshi: ApiHttpClientFactory,
) : JsonAdapter<ServiceContext>() {
  /**
   * The when branches in fromJson rely on this order, from 0 for shopId through 6 for AccessToken.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("shopId", "divisionId", "language",
      "sessionId", "origin", "Password", "AccessToken")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shopId")

  /**
   * Holds the synthetic constructor, looked up on the first fromJson call that finds a defaulted
   * key missing.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceContext>? = null

  override fun fromJson(reader: JsonReader): ServiceContext {
    var shopId: String? = null
    var divisionId: String? = null
    var language: String? = null
    var sessionId: String? = null
    var origin: String? = null
    var password: String? = null
    var accessToken: String? = null
    // Bits 1, 3, 4 and 6 track divisionId, sessionId, origin and accessToken. shopId, language and
    // password have no default, so bits 0, 2 and 5 stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check because every property is nullable. Whatever the adapter returns
        // is stored, and a missing required key leaves its local at null.
        0 -> shopId = stringAdapter.fromJson(reader)
        1 -> {
          divisionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> language = stringAdapter.fromJson(reader)
        3 -> {
          sessionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          origin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> password = stringAdapter.fromJson(reader)
        6 -> {
          accessToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFA5 is -1 with bits 1, 3, 4 and 6 cleared, meaning all four defaulted keys were read.
    // Example: input with only shopId and language leaves mask0 at -1, so the reflective path runs
    // and divisionId, sessionId, origin and accessToken take their null defaults.
    if (mask0 == 0xFFFFFFA5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServiceContext(
          shopId,
          divisionId,
          language,
          sessionId,
          origin,
          password,
          accessToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          ServiceContext::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java
          ).also { this.constructorRef = it }
      // The arguments are seven strings, then mask0, then null in the DefaultConstructorMarker
      // slot, matching the constructor lookup above.
      return localConstructor.newInstance(
          shopId,
          divisionId,
          language,
          sessionId,
          origin,
          password,
          accessToken,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all seven keys in options order whatever their values. A null ServiceContext throws
   * NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceContext?) {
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

  override fun toString(): String = ByteConverter.withCapacity(36, "GeneratedJsonAdapter(ServiceContext)")
}
