/*
 * Moshi adapter for GetMuseumPassResponse.Result, reached through the Moshi lookup made by the
 * GetMuseumPassResponse adapter. fromJson reads "museumPass" through the MuseumPass adapter and
 * ignores other keys. It tracks presence in mask0, so a missing key gets the default MuseumPass()
 * from the constructor, while an explicit null is kept. toJson mirrors this by always emitting
 * "museumPass".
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

class GetMuseumPassResponse_ResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetMuseumPassResponse.Result>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("museumPass")

  /**
   * Moshi supplies this delegate when this adapter is constructed. The delegate's output is stored
   * without a null check, because the property is nullable.
   */
  private val museumPassAdapter: JsonAdapter<GetMuseumPassResponse.Result.MuseumPass?> =
      moshi.adapter(GetMuseumPassResponse.Result.MuseumPass::class.java, emptySet(), "museumPass")

  @Volatile
  private var constructorRef: Constructor<GetMuseumPassResponse.Result>? = null

  override fun fromJson(reader: JsonReader): GetMuseumPassResponse.Result {
    var museumPass: GetMuseumPassResponse.Result.MuseumPass? = null
    // Bit 0 is cleared once "museumPass" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name other than "museumPass" maps to -1 and is consumed with its value, so unknown
      // fields never fail parsing.
      when (reader.selectName(options)) {
        0 -> {
          museumPass = museumPassAdapter.fromJson(reader)
          mask0 = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"museumPass":{...}} sets mask0 to -2 and calls the constructor directly with
    // the parsed pass.
    if (mask0 == -2) {
      return GetMuseumPassResponse.Result(
        museumPass = museumPass
      )
    }
    // A missing property falls back to its constructor default
    val localConstructor: Constructor<GetMuseumPassResponse.Result> = this.constructorRef
        ?: GetMuseumPassResponse.Result::class.java.getDeclaredConstructor(
            GetMuseumPassResponse.Result.MuseumPass::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // When the key was absent, bit 0 in mask0 makes the synthetic constructor use MuseumPass();
    // the last argument fills the marker parameter.
    return localConstructor.newInstance(museumPass, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GetMuseumPassResponse.Result?) {
    // Passing null is reported and leaves the writer untouched.
    if (value == null) {
      ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("museumPass")
    museumPassAdapter.toJson(writer, value.museumPass)
    writer.endObject()
  }

  override fun toString(): String =
      ByteConverter.sized(50, "GeneratedJsonAdapter(GetMuseumPassResponse.Result)")
}
