/*
 * Reads and writes ExpositionDetailsNew as a JSON object with six keys, sending all strings
 * through one shared adapter and the periods and prices arrays through list adapters from Moshi.
 * fromJson records the keys it saw in a bit mask and builds the object through either the plain
 * constructor or the reflected default-argument constructor. toJson emits the same six keys in
 * options order. categoryName has no key, so it is never read or written.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import unnamed.ListTypes
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpositionDetailsNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpositionDetailsNew>() {
  /**
   * Position n here is branch n in fromJson and bit n in the mask.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of(
      "\$type",
      "expositionId",
      "expositionCode",
      "expositionName",
      "periods",
      "prices"
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "\$type")

  private val periodsAdapter: JsonAdapter<List<ExpositionDetailsNew.Period>?> =
      moshi.adapter(ListTypes.of(ExpositionDetailsNew.Period::class.java),
      emptySet(), "periods")

  private val pricesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(ListTypes.of(String::class.java), emptySet(),
      "prices")

  /**
   * The reflective lookup runs once and is then reused; volatile makes the stored value visible
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ExpositionDetailsNew>? = null

  /**
   * 42 is 21 for GeneratedJsonAdapter( plus 20 for ExpositionDetailsNew plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ExpositionDetailsNew").append(')') }

  override fun fromJson(reader: JsonReader): ExpositionDetailsNew {
    reader.beginObject()
    var type: String? = null
    var expositionId: String? = null
    var expositionCode: String? = null
    var expositionName: String? = null
    var periods: List<ExpositionDetailsNew.Period>? = null
    var prices: List<String>? = null
    // Bits 0 to 5 track the six keys. No branch here rejects a null, so null values are stored and
    // their keys count as present.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          expositionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          expositionCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          expositionName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          periods = periodsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          prices = pricesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its six low bits cleared, meaning every key was seen. With
    // {"expositionId":"7"} only bit 1 is cleared, so mask0 is 0xfffffffd, the reflective path
    // runs, and the other five fields take their null defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ExpositionDetailsNew(
          `$type` = type,
          expositionId = expositionId,
          expositionCode = expositionCode,
          expositionName = expositionName,
          periods = periods,
          prices = prices
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ExpositionDetailsNew::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed unchanged, so the constructor uses defaults for every parameter whose bit
      // is still set; the final null fills the marker parameter.
      return localConstructor.newInstance(
      /* type = */ type,
      /* expositionId = */ expositionId,
      /* expositionCode = */ expositionCode,
      /* expositionName = */ expositionName,
      /* periods = */ periods,
      /* prices = */ prices,
      /* localMask = */ mask0,
      /* localDefaultsMarker = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExpositionDetailsNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("expositionId")
    stringAdapter.toJson(writer, value_.expositionId)
    writer.name("expositionCode")
    stringAdapter.toJson(writer, value_.expositionCode)
    writer.name("expositionName")
    stringAdapter.toJson(writer, value_.expositionName)
    writer.name("periods")
    periodsAdapter.toJson(writer, value_.periods)
    writer.name("prices")
    pricesAdapter.toJson(writer, value_.prices)
    writer.endObject()
  }
}
