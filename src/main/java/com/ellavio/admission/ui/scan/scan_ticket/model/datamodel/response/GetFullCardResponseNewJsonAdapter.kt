/*
 * Converts GetFullCardResponseNew objects to and from JSON through Moshi, where the JSON property
 * "personCards" holds the cards list. fromJson reads only that property through a shared list
 * adapter and skips all others. When the property is absent, it builds the object through a cached
 * constructor that applies defaults.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.JsonTypes

class GetFullCardResponseNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetFullCardResponseNew>() {
  /**
   * selectName returns 0 for "personCards" and -1 for any other name.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("personCards")

  private val listAdapter: JsonAdapter<List<PersonCardNew>> =
      moshi.adapter(JsonTypes.listOf(PersonCardNew::class.java), emptySet(), "cards")

  @Volatile
  private var constructorRef: Constructor<GetFullCardResponseNew>? = null

  override fun fromJson(reader: JsonReader): GetFullCardResponseNew {
    var cards: List<PersonCardNew>? = null
    // Bit 0 is cleared once "personCards" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws, so cards is never left null after a read.
          cards = (listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
              "personCards", reader))
          mask0 = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means the property was read, so cards!! cannot fail.
    if (mask0 == -2) {
      return GetFullCardResponseNew(
        cards = cards!!
      )
    }
    // A missing property falls back to its constructor default
    val localConstructor: Constructor<GetFullCardResponseNew> = this.constructorRef
        ?: GetFullCardResponseNew::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A mask of -1 makes the constructor use its default for cards; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(cards, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GetFullCardResponseNew?) {
    if (value == null) {
      // A null value is reported and nothing is written.
      ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("personCards")
    listAdapter.toJson(writer, value.cards)
    writer.endObject()
  }

  override fun toString(): String = ByteConverter.sized(44, "GeneratedJsonAdapter(GetFullCardResponseNew)")
}
