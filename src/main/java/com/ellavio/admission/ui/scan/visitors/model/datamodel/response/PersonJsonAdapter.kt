/*
 * Maps Person objects to and from JSON, with the JSON key "picture" tied to the property pic.
 * fromJson reads the object key by key and decodes each known value through one of four
 * sub-adapters obtained from Moshi in the constructor. It records the keys it finds by clearing
 * bits in a mask, and the mask picks between the plain Person constructor and a reflectively found
 * defaults constructor cached in a field. toJson emits all five keys in the order of options.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Person>() {
  /**
   * selectName returns the index in this list, so "name" is 0 and "pictureUrl" is 4; reordering it
   * without the when branches would route values to the wrong variables.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("name", "picture", "id", "address", "pictureUrl")

  private val nameAdapter: JsonAdapter<Name?> = moshi.adapter(Name::class.java, emptySet(), "name")

  private val pictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java, emptySet(), "pic")

  /**
   * Shared by id and pictureUrl, both String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")

  @Volatile
  private var constructor: Constructor<Person>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Person").append(')')
    }

  override fun fromJson(reader: JsonReader): Person {
    var result0: Name? = null
    var result1: Picture? = null
    var result2: String? = null
    var result3: Address? = null
    var result4: String? = null
    // Example: a body with "name", "id" and "pictureUrl" clears bits 0, 2 and 4, leaving
    // 0xffffffea. That is not 0xffffffe0, so the defaults constructor runs and picture and address
    // get Person's own defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = pictureAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result4 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value pending, so skipValue must follow to put the reader on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Person(
          name = result0,
          pic = result1,
          id = result2,
          address = result3,
          pictureUrl = result4
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: Person::class.java.getDeclaredConstructor(
          Name::class.java,
          Picture::class.java, String::class.java, Address::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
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

  override fun toJson(writer: JsonWriter, value_: Person?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("picture")
    // The property pic is written under "picture", the same key fromJson reads it from.
    pictureAdapter.toJson(writer, value_.pic)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.endObject()
  }
}
