/*
 * Converts Result objects to and from JSON through five keys. It uses one String adapter for id,
 * readerName and type, a boxed Int adapter for visitors and a List<ZoneSummary> adapter built from
 * a parameterized type. fromJson records in a bit mask which keys it met and, unless all five
 * appeared, calls Result's defaults constructor through a reflectively found, cached Constructor,
 * so absent keys take the defaults declared on Result. toJson writes every property under the same
 * keys.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Result>() {
  /**
   * The third key is matched exactly as written, apostrophes included, and toJson writes the same
   * string.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("id", "readerName", "'\$'type", "visitors",
      "zoneSummaries")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Integer adapter because visitors is Int? and may hold null.
   */
  private val visitorsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "visitors")

  /**
   * Types.newParameterizedType describes List<ZoneSummary> at runtime, so Moshi can return a list
   * adapter that decodes each element as ZoneSummary.
   */
  private val zoneSummariesAdapter: JsonAdapter<List<ZoneSummary>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java,
        ZoneSummary::class.java), emptySet(), "zoneSummaries")

  @Volatile
  private var constructor: Constructor<Result>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Result").append(')')
    }

  override fun fromJson(reader: JsonReader): Result {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: Int? = null
    var result4: List<ZoneSummary>? = null
    // Example: {"id": null, "visitors": 3} clears bits 0 and 3, giving 0xfffffff6. The defaults
    // constructor then builds id = null and visitors = 3, with readerName and type as "" and
    // zoneSummaries as an empty list.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = visitorsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result4 = zoneSummariesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Result(
          id = result0,
          readerName = result1,
          type = result2,
          visitors = result3,
          zoneSummaries = result4
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: Result::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor =
          it }
      // Arguments follow the defaults constructor's parameter order: the five values, then mask0,
      // whose set bits tell it which parameters to replace with defaults, then a null marker.
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Result?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("readerName")
    stringAdapter.toJson(writer, value_.readerName)
    writer.name("'\$'type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("visitors")
    visitorsAdapter.toJson(writer, value_.visitors)
    writer.name("zoneSummaries")
    zoneSummariesAdapter.toJson(writer, value_.zoneSummaries)
    writer.endObject()
  }
}
