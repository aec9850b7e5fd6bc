/*
 * Converts CardNew to and from a JSON object for Moshi, with one value adapter per type fetched
 * from the Moshi instance at construction. fromJson matches each key against the options table,
 * stores the value in a local and clears one bit of a mask. It then either calls the constructor
 * directly or calls the cached, reflected default-argument constructor. toJson writes the same
 * eight keys in the same order, so key names in options and in toJson must stay in step.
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

class CardNewJsonAdapter(moshi: Moshi) : JsonAdapter<CardNew>() {
  /**
   * Position n in this table is branch n of fromJson's when and bit n of the mask, so reordering
   * names here without renumbering the branches would route values into the wrong fields.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of(
      "\$type",
      "id",
      "cardNumber",
      "number",
      "blocked",
      "personCards",
      "peripheralString",
      "guests"
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "\$type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isBlocked")

  private val personCardsAdapter: JsonAdapter<List<PersonCardNew>?> =
      moshi.adapter(ListTypes.of(PersonCardNew::class.java), emptySet(),
      "personCard")

  private val peripheralAdapter: JsonAdapter<PeripheralNew?> =
      moshi.adapter(PeripheralNew::class.java, emptySet(), "peripheral")

  private val guestsAdapter: JsonAdapter<List<GuestDetailsNew>?> =
      moshi.adapter(ListTypes.of(GuestDetailsNew::class.java),
      emptySet(), "guests")

  /**
   * Filled on the first reflective build and reused after that; it is volatile so other threads
   * see the stored value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CardNew>? = null

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(CardNew): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CardNew").append(')') }

  override fun fromJson(reader: JsonReader): CardNew {
    reader.beginObject()
    var type: String? = null
    var id: String? = null
    var cardNum: String? = null
    var number: String? = null
    var isBlocked: Boolean? = false
    var personCard: List<PersonCardNew>? = null
    var peripheral: PeripheralNew? = null
    var guests: List<GuestDetailsNew>? = null
    // Starts with all bits set, and bit n is cleared once the key at options index n is read, so
    // bits 8 and up always stay set. A key that appears twice overwrites the earlier value and
    // clears the same bit again.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardNum = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          number = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A null result fails with unexpectedNull, which names both property and key, instead of
          // being stored; an absent key is allowed and leaves bit 4 set.
          isBlocked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isBlocked", "blocked", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          personCard = personCardsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("personCard", "personCards", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          peripheral = peripheralAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          guests = guestsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all eight low bits are cleared, meaning every key was present. Example: an
    // object without "guests" leaves bit 7 set, giving 0xffffff80, so the reflective path runs and
    // guests takes the constructor's default. The !! below cannot fail, because bits 4 and 5 are
    // cleared only after a non-null read.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CardNew(
          `$type` = type,
          id = id,
          cardNum = cardNum,
          number = number,
          isBlocked = isBlocked!!,
          personCard = personCard!!,
          peripheral = peripheral,
          guests = guests
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CardNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          List::class.java, PeripheralNew::class.java, List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in mask0 tell the default-argument constructor which parameters to
      // replace with their defaults, so the placeholder false and nulls held for missing keys do
      // not reach the object.
      return localConstructor.newInstance(
      /* type = */ type,
      /* id = */ id,
      /* cardNum = */ cardNum,
      /* number = */ number,
      /* isBlocked = */ isBlocked,
      /* personCard = */ personCard,
      /* peripheral = */ peripheral,
      /* guests = */ guests,
      /* localMask = */ mask0,
      /* localDefaultsMarker = */ null)
    }
  }

  /**
   * Keys differ from property names (cardNum as cardNumber, isBlocked as blocked, peripheral as
   * peripheralString) and match options, so fromJson reads this output back into the same fields.
   */
  override fun toJson(writer: JsonWriter, value_: CardNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNum)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("blocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("personCards")
    personCardsAdapter.toJson(writer, value_.personCard)
    writer.name("peripheralString")
    peripheralAdapter.toJson(writer, value_.peripheral)
    writer.name("guests")
    guestsAdapter.toJson(writer, value_.guests)
    writer.endObject()
  }
}
