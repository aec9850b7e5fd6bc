/*
 * Moshi adapter for GetCardResultNew. fromJson reads the "card" value through the CardNew adapter,
 * skips every other key, and records in mask0 whether "card" appeared. It then picks between the
 * plain constructor and a cached default-argument constructor. toJson always writes the "card"
 * key, even when it is null.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCardResultNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCardResultNew>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("card")

  private val cardAdapter: JsonAdapter<CardNew?> = moshi.adapter(CardNew::class.java, emptySet(), "card")

  @Volatile
  private var constructorRef: Constructor<GetCardResultNew>? = null

  override fun fromJson(reader: JsonReader): GetCardResultNew {
    var card: CardNew? = null
    // Bit 0 is cleared once "card" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "card" and -1 for any other name, whose name and value are then
      // discarded.
      when (reader.selectName(options)) {
        0 -> {
          card = cardAdapter.fromJson(reader)
          mask0 = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"card":null} sets mask0 to -2 and takes this path with null, while {} leaves
    // mask0 at -1.
    if (mask0 == -2) {
      return GetCardResultNew(
        card = card
      )
    }
    // A missing property falls back to its constructor default
    val localConstructor: Constructor<GetCardResultNew> = this.constructorRef
        ?: GetCardResultNew::class.java.getDeclaredConstructor(CardNew::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With bit 0 set, the synthetic constructor replaces the passed null with the declared
    // default; the final null fills the marker slot.
    return localConstructor.newInstance(card, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GetCardResultNew?) {
    // A null value is reported and nothing is written for it.
    if (value == null) {
      ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("card")
    cardAdapter.toJson(writer, value.card)
    writer.endObject()
  }

  override fun toString(): String = ByteConverter.sized(38, "GeneratedJsonAdapter(GetCardResultNew)")
}
