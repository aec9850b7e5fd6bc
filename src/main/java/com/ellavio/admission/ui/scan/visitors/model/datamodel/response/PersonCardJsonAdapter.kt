/*
 * Reads and writes PersonCard JSON objects with four keys, passing each value to a sub-adapter
 * fetched from Moshi when the adapter is built. fromJson tracks which keys appeared in a bit mask.
 * With all four present it calls the PersonCard constructor; otherwise it passes the mask to a
 * defaults constructor, found by reflection once and kept in a field, so missing keys get their
 * declared defaults. toJson writes the four keys back in the same order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonCard>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("id", "card", "person", "personId")

  /**
   * One String adapter serves both id and personId; "id" is passed only as the field name for the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val cardAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(), "card")

  private val personAdapter: JsonAdapter<Person?> = moshi.adapter(Person::class.java, emptySet(), "person")

  @Volatile
  private var constructor: Constructor<PersonCard>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PersonCard").append(')')
    }

  override fun fromJson(reader: JsonReader): PersonCard {
    var result0: String? = null
    var result1: Card? = null
    var result2: Person? = null
    var result3: String? = null
    // Bits 0 to 3 stand for id, card, person and personId, and a bit still set after the loop
    // means that key was absent. Example: JSON with only "id" and "card" ends at 0xfffffffc, so
    // person and personId take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = cardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = personAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = stringAdapter.fromJson(reader)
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
    // 0xfffffff0 means all four low bits were cleared, that is every key was present.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PersonCard(
          id = result0,
          card = result1,
          person = result2,
          personId = result3
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: PersonCard::class.java.getDeclaredConstructor(
          String::class.java,
          Card::class.java, Person::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonCard?) {
    // Throws IllegalArgumentException for a null PersonCard; nullable values need the nullSafe
    // wrapper.
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.name("person")
    personAdapter.toJson(writer, value_.person)
    writer.name("personId")
    stringAdapter.toJson(writer, value_.personId)
    writer.endObject()
  }
}
