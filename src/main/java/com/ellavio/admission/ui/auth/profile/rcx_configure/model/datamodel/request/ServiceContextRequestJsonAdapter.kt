/*
 * Reads and writes ServiceContextRequest as a flat JSON object of three strings. All three
 * properties accept null and have no defaults, so fromJson needs no presence mask. Any key that is
 * missing or null stays null, and the object is built directly.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class ServiceContextRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<ServiceContextRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shopId", "language", "Password")

  /**
   * One string adapter handles all three keys, and the name argument only labels errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "shopId")

  override fun fromJson(reader: JsonReader): ServiceContextRequest {
    var shopId: String? = null
    var language: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each index is the name's position in options, so both must stay in the same order. A
        // repeated key overwrites the earlier value.
        0 -> shopId = stringAdapter.fromJson(reader)
        1 -> language = stringAdapter.fromJson(reader)
        2 -> password = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceContextRequest(
        shopId = shopId,
        language = language,
        password = password
    )
  }

  /**
   * Key names match those fromJson accepts, so the output reads back with the same values.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceContextRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shopId")
    stringAdapter.toJson(writer, value_.shopId)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("Password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ServiceContextRequest").append(')')
  }
}
