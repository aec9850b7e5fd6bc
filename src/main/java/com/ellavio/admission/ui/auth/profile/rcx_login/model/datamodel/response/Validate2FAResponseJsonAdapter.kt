/*
 * Converts Validate2FAResponse to and from JSON through its single result key, delegating the
 * nested object to the adapter Moshi supplies for Validate2FAResponse.Result.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class Validate2FAResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Validate2FAResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<Validate2FAResponse.Result?> =
      moshi.adapter(Validate2FAResponse.Result::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<Validate2FAResponse>? = null

  override fun toString(): String = ByteConverter.buildSized(41, "GeneratedJsonAdapter(Validate2FAResponse)")

  override fun fromJson(reader: JsonReader): Validate2FAResponse {
    reader.beginObject()

    var result: Validate2FAResponse.Result? = null
    // Only bit 0 is used, and it clears when result is present, even with a null value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result = resultAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffffe means result was present, so its parsed value, possibly null, is used as is. With
    // no result key the mask stays -1, and the reflective path lets the class default Result()
    // apply.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Validate2FAResponse(
          result = result
      )
    }
    // Reflectively invoke the synthetic defaults constructor (the lookup is cached)
    val localConstructor: Constructor<Validate2FAResponse> = this.constructorRef ?:
        Validate2FAResponse::class.java.getDeclaredConstructor(Validate2FAResponse.Result::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        result,
        mask,
        null// DefaultConstructorMarker
    )
  }

  override fun toJson(jsonWriter: JsonWriter, validate2FAResponse: Validate2FAResponse?) {
    // A null value is passed to ErrorReporter3.fail with a message pointing to nullSafe(), and the
    // method returns without writing anything.
    if (validate2FAResponse == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    jsonWriter.beginObject()
    jsonWriter.name("result")
    resultAdapter.toJson(jsonWriter, validate2FAResponse.result)
    jsonWriter.endObject()
  }
}
