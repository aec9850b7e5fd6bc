/*
 * Converts ExpositionDetailsNew.Period to and from a JSON object with the keys $type, from, until
 * and occupancy, all read and written through one nullable string adapter. fromJson clears one
 * mask bit per key seen. It uses the direct constructor only when all four keys were present, and
 * otherwise the cached reflective default-argument constructor.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpositionDetailsNew_PeriodJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpositionDetailsNew.Period>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of(
      "\$type",
      "from",
      "until",
      "occupancy"
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "\$type")

  @Volatile
  private var constructorRef: Constructor<ExpositionDetailsNew.Period>? = null

  /**
   * 49 is the length of GeneratedJsonAdapter(ExpositionDetailsNew.Period): 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ExpositionDetailsNew.Period").append(')') }

  override fun fromJson(reader: JsonReader): ExpositionDetailsNew.Period {
    reader.beginObject()
    var type: String? = null
    var from: String? = null
    var until: String? = null
    var occupancy: String? = null
    // A duplicate key overwrites the earlier value; unknown keys are skipped in the -1 branch and
    // leave the mask untouched.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          from = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          until = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          occupancy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"from":"a","until":"b"} clears bits 1 and 2 and leaves 0xfffffff9, so the
    // reflective path runs, and $type and occupancy take their constructor defaults, which are
    // null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ExpositionDetailsNew.Period(
          `$type` = type,
          from = from,
          until = until,
          occupancy = occupancy
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ExpositionDetailsNew.Period::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the getDeclaredConstructor list: four strings, the mask as an
      // int, then the marker.
      return localConstructor.newInstance(
      /* type = */ type,
      /* from = */ from,
      /* until = */ until,
      /* occupancy = */ occupancy,
      /* localMask = */ mask0,
      /* localDefaultsMarker = */ null)
    }
  }

  /**
   * A null value throws here instead of writing JSON null, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: ExpositionDetailsNew.Period?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("until")
    stringAdapter.toJson(writer, value_.until)
    writer.name("occupancy")
    stringAdapter.toJson(writer, value_.occupancy)
    writer.endObject()
  }
}
