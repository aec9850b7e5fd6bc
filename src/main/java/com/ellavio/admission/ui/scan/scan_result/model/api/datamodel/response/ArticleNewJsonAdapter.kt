/*
 * Moshi adapter for ArticleNew: the flag goes through a non-null Boolean adapter and the name
 * through a nullable String adapter. fromJson records in a mask which of the two keys appeared and
 * picks the constructor from that mask. toJson writes both keys in a fixed order.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class ArticleNewJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleNew>() {
  private val options: Options = Options.of("checkTurnsPerPeriod", "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "checkTurnsPerPeriod")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ArticleNew>? = null

  override fun fromJson(reader: JsonReader): ArticleNew {
    // This false only fills the variable; when the key is absent, bit 0 stays set and the defaults
    // constructor applies the property default.
    var result1: Boolean = false
    var result2: String? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for checkTurnsPerPeriod throws here instead of falling back to
          // false; only a missing key gets the default.
          result1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkTurnsPerPeriod",
              "checkTurnsPerPeriod", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          result2 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read; a body with only name gives 0xfffffffd, and the
    // defaults constructor then sets checkTurnsPerPeriod to false.
    return if (mask == 0xfffffffc.toInt()) {
      return ArticleNew(
          checkTurnsPerPeriod = result1, 
          name = result2
      )
    } else {
      val localConstructor: Constructor<ArticleNew> = this.constructorRef ?:
          ArticleNew::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the constructor which parameters take their defaults, and the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
          result1, 
          result2, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleNew?) {
    if (value == null) {
      ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("checkTurnsPerPeriod")
    booleanAdapter.toJson(writer, value.checkTurnsPerPeriod)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleNew)"
}
