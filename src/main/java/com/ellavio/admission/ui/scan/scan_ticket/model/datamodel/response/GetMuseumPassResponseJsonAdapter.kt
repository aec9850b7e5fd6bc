/*
 * Moshi adapter for GetMuseumPassResponse. It reads only the "result" key, delegates its body to
 * the Result adapter from Moshi, and skips all other keys. A bitmask decides between the plain
 * constructor and the reflected default-argument one. toJson always writes "result", even when it
 * is null.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMuseumPassResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetMuseumPassResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("result")

  private val resultAdapter: JsonAdapter<GetMuseumPassResponse.Result?> =
      moshi.adapter(GetMuseumPassResponse.Result::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<GetMuseumPassResponse>? = null

  override fun fromJson(reader: JsonReader): GetMuseumPassResponse {
    // result stays null until the key is read, so the default can only be applied through the mask
    // below.
    var result: GetMuseumPassResponse.Result? = null
    // Bit 0 is cleared once "result" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // {"result":null} stores null here and sets mask0, so the response keeps a null result
          // instead of the default Result().
          result = resultAdapter.fromJson(reader)
          mask0 = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals -2 only if "result" was seen, whatever its value.
    if (mask0 == -2) {
      return GetMuseumPassResponse(
        result = result
      )
    }
    // A missing property falls back to its constructor default
    val localConstructor: Constructor<GetMuseumPassResponse> = this.constructorRef
        ?: GetMuseumPassResponse::class.java.getDeclaredConstructor(
            GetMuseumPassResponse.Result::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For example, {} keeps mask0 at -1, so the synthetic constructor substitutes Result() for the
    // null argument.
    return localConstructor.newInstance(result, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GetMuseumPassResponse?) {
    // A null response is reported and produces no output.
    if (value == null) {
      ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String = ByteConverter.sized(43,
      "GeneratedJsonAdapter(GetMuseumPassResponse)")
}
