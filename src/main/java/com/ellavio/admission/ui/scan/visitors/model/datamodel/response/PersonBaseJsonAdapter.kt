/*
 * Converts JSON objects to and from PersonBase. fromJson walks the object's keys and hands each
 * recognized key's value to a sub-adapter that Moshi supplies once, when the adapter is built. It
 * records in a bit mask which of the five keys appeared, and the mask then decides between calling
 * the PersonBase constructor directly and calling the defaults constructor, which is found by
 * reflection and cached in a field. toJson writes the same five keys in a fixed order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonBaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonBase>() {
  /**
   * Key order here fixes the indexes selectName returns: "$type" is 0 through "birthDate" at 4,
   * matching the when branches below and bits 0 to 4 of mask0.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("\$type", "id", "name", "address", "birthDate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "\$type")

  private val nameAdapter: JsonAdapter<TodaysVisitorsResponseName?> = moshi.adapter(TodaysVisitorsResponseName::class.java,
      emptySet(), "name")

  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")

  /**
   * birthDate is typed Any?, so its value comes back as whatever plain map, list, string, number,
   * boolean or null Moshi's object adapter produces.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "birthDate")

  @Volatile
  private var constructor: Constructor<PersonBase>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PersonBase").append(')')
    }

  override fun fromJson(reader: JsonReader): PersonBase {
    var result0: String? = null
    var result1: String? = null
    var result2: TodaysVisitorsResponseName? = null
    var result3: Address? = null
    var result4: Any? = null
    // Starts with every bit set, and each key read clears its own bit, so a bit still set among
    // the low five means that parameter was absent and takes its default. A key present with a
    // JSON null still clears its bit and passes null.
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
          result2 = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result4 = objectAdapter.fromJson(reader)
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
    // 0xffffffe0 is -1 with the low five bits cleared, reached only when all five keys were seen
    // at least once.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PersonBase(
          `$type` = result0,
          id = result1,
          name = result2,
          address = result3,
          birthDate = result4
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: PersonBase::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          TodaysVisitorsResponseName::class.java, Address::class.java, Any::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      return localConstructor.newInstance(
          result0, //type
          result1, //id
          result2, //name
          result3, //address
          result4, //birthDate
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonBase?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("birthDate")
    objectAdapter.toJson(writer, value_.birthDate)
    writer.endObject()
  }
}
