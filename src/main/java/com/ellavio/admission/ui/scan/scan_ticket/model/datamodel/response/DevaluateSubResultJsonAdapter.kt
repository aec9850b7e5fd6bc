/*
 * Converts DevaluateSubResult to and from JSON whose single key, devaluateSubscriptionResult,
 * holds a DevaluateSubResultData object, which is passed to the adapter Moshi supplies for that
 * type. fromJson skips any other keys and notes whether the key appeared. If it did, the result is
 * built directly; if not, it is built through the cached default-argument constructor.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DevaluateSubResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DevaluateSubResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("devaluateSubscriptionResult")

  private val nullableDevaluateSubResultDataAdapter: JsonAdapter<DevaluateSubResultData?> =
      moshi.adapter(DevaluateSubResultData::class.java, emptySet(), "devaluateSubResultData")

  @Volatile
  private var constructorRef: Constructor<DevaluateSubResult>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DevaluateSubResult").append(')')
  }

  override fun fromJson(reader: JsonReader): DevaluateSubResult? {
    var devaluateSubResultData: DevaluateSubResultData? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          devaluateSubResultData = nullableDevaluateSubResultDataAdapter.fromJson(reader)
          // Assigning the constant is the same as clearing bit 0 from the starting -1, and bit 0
          // is the only bit this type tracks.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A present key takes the direct path even when its value is null; an empty object {} leaves
    // the mask at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DevaluateSubResult(
          devaluateSubResultData = devaluateSubResultData)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<DevaluateSubResult> = this.constructorRef ?:
          DevaluateSubResult::class.java.getDeclaredConstructor(DevaluateSubResultData::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // With the mask at -1, bit 0 is set, so the constructor ignores the passed null and applies
      // the parameter's declared default.
      return localConstructor.newInstance(
          devaluateSubResultData,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DevaluateSubResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devaluateSubscriptionResult")
    nullableDevaluateSubResultDataAdapter.toJson(writer, value_.devaluateSubResultData)
    writer.endObject()
  }
}
