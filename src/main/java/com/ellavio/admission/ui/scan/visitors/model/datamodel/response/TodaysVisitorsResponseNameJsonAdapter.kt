/*
 * Converts TodaysVisitorsResponseName to and from a JSON object, with one String adapter for all
 * five keys. fromJson collects values into locals and clears one bit of mask0 per key read. If all
 * five were read, it calls the constructor directly. Otherwise it reflects once on the
 * defaults-aware constructor, caches it in constructorRef and passes the mask so unread parameters
 * take their defaults. toJson writes the five properties in options order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1

public class TodaysVisitorsResponseNameJsonAdapter(
  moshi: k72,
) : hn1<TodaysVisitorsResponseName>() {
  private val options: xn1 = xn1.of("\$type", "first", "last", "middle",
      "initials")

  private val stringAdapter: hn1<String?> = moshi.adapter(String::class.java, emptySet(),
      "\$type")

  @Volatile
  private var constructorRef: Constructor<TodaysVisitorsResponseName>? = null

  public override fun fromJson(reader: co1): TodaysVisitorsResponseName {
    var _type: String? = null
    var first: String? = null
    var last: String? = null
    var middle: String? = null
    var initials: String? = null
    // Bits still set when the defaults constructor runs mean "use the default"; reading options
    // index n clears bit n. Example: {"first":"A","last":"B"} clears bits 1 and 2, leaving
    // 0xfffffff9, which is not 0xffffffe0. So $type, middle and initials take their defaults,
    // which the data class declares as null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _type = stringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, and a repeated key overwrites the earlier
          // value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          first = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          last = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          middle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          initials = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Keys outside options (index -1) are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: no defaults needed.
    if (mask0 == 0xffffffe0.toInt()) {
      return TodaysVisitorsResponseName(
        `$type` = _type,
        first = first,
        last = last,
        middle = middle,
        initials = initials
      )
    } else {
      // The types must match the declared constructor exactly: five Strings, the Int mask, then
      // tu3.DEFAULT_CONSTRUCTOR_MARKER. Otherwise getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TodaysVisitorsResponseName> =
          this.constructorRef ?: TodaysVisitorsResponseName::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, tu3.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing null fills the tu3.DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
        _type,
        first,
        last,
        middle,
        initials,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: do1, value_: TodaysVisitorsResponseName?) {
    // Null input calls ErrorReporter3.fail and writes nothing.
    if (value_ == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("last")
    stringAdapter.toJson(writer, value_.last)
    writer.name("middle")
    stringAdapter.toJson(writer, value_.middle)
    writer.name("initials")
    stringAdapter.toJson(writer, value_.initials)
    writer.endObject()
  }

  public override fun toString(): String = ByteConverter.toSizedString(48, "GeneratedJsonAdapter(TodaysVisitorsResponseName)")
}
