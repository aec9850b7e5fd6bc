/*
 * Converts DevaluateSubResultData.CultureEventInfo to and from a JSON object with seatNumber and
 * row keys, using one nullable string adapter for both. fromJson ignores unknown keys and tracks
 * which of the two keys appeared in a bit mask. When both appeared it calls the constructor
 * directly; otherwise it reflectively calls the default-argument constructor, cached in
 * constructorRef, so absent keys take their null defaults.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DevaluateSubResultData_CultureEventInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DevaluateSubResultData.CultureEventInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("seatNumber", "row")

  /**
   * One adapter serves both fields because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "seatNumber")

  @Volatile
  private var constructorRef: Constructor<DevaluateSubResultData.CultureEventInfo>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("DevaluateSubResultData.CultureEventInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): DevaluateSubResultData.CultureEventInfo? {
    var seatNumber: String? = null
    var row: String? = null
    // Bit 0 tracks seatNumber and bit 1 tracks row; a cleared bit means the key was read, even if
    // its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          seatNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          row = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so the direct call happens only when both keys
    // were present.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DevaluateSubResultData.CultureEventInfo(
          seatNumber = seatNumber,
          row = row)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<DevaluateSubResultData.CultureEventInfo> =
          this.constructorRef ?:
          DevaluateSubResultData.CultureEventInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also {
        this.constructorRef = it
      }
      // Given only row, the mask is 0xfffffffe, so seatNumber takes its default of null.
      return localConstructor.newInstance(
          seatNumber,
          row,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DevaluateSubResultData.CultureEventInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seatNumber")
    nullableStringAdapter.toJson(writer, value_.seatNumber)
    writer.name("row")
    nullableStringAdapter.toJson(writer, value_.row)
    writer.endObject()
  }
}
