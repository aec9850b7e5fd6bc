/*
 * Converts PersonCardNew to and from a JSON object with the keys id, card, person and personId.
 * Each value goes through a field adapter taken from the Moshi instance passed to the constructor.
 * fromJson records which keys appeared in a bitmask. When all four appeared it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor by reflection, so
 * absent keys keep their declared defaults. That constructor is looked up once and kept in
 * cachedConstructor.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

public class PersonCardNewJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<PersonCardNew>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for id, 3 for
   * personId and -1 for any key not listed.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("id", "card", "person", "personId")

  /**
   * This one adapter reads and writes both id and personId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val cardNewAdapter: JsonAdapter<CardNew?> = moshi.adapter(CardNew::class.java, emptySet(),
      "card")

  private val personNewAdapter: JsonAdapter<PersonNew?> = moshi.adapter(PersonNew::class.java,
      emptySet(), "person")

  @Volatile
  private var cachedConstructor: Constructor<PersonCardNew>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PersonCardNew").append(')') }

  public override fun fromJson(reader: JsonReader): PersonCardNew {
    reader.beginObject()
    var id: String? = null
    var card: CardNew? = null
    var person: PersonNew? = null
    var personId: String? = null
    // Starts with every bit set, and each key read clears its own bit: id is bit 0, card bit 1,
    // person bit 2 and personId bit 3. A repeated key overwrites the earlier value and clears the
    // same bit again. An explicit JSON null still clears the bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // card
          card = cardNewAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // person
          person = personNewAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // personId
          personId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four keys present, -1 with bits 0 to 3 cleared is 0xfffffff0. If only id and card
    // are present, the mask is 0xfffffffc and the reflective path below runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PersonCardNew(
          id = id,
          card = card,
          person = person,
          personId = personId
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PersonCardNew> = this.cachedConstructor
        ?: PersonCardNew::class.java.getDeclaredConstructor(String::class.java, CardNew::class.java,
            PersonNew::class.java, String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
    // Bits still set in mask0 tell the defaults constructor which parameters get their defaults.
    // The trailing null fills the marker parameter. The argument order must match the parameter
    // list passed to getDeclaredConstructor.
    return localConstructor.newInstance(
        id,
        card,
        person,
        personId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PersonCardNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("card")
    cardNewAdapter.toJson(writer, value_.card)
    writer.name("person")
    personNewAdapter.toJson(writer, value_.person)
    writer.name("personId")
    stringAdapter.toJson(writer, value_.personId)
    writer.endObject()
  }
}
