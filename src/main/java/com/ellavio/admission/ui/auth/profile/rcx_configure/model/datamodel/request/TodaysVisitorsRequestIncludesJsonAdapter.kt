/*
 * Reads and writes TodaysVisitorsRequestIncludes as a JSON object with two required booleans.
 * fromJson keeps each value in a nullable local so that null means not yet seen. It fails if
 * either local is still null after the object closes.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class TodaysVisitorsRequestIncludesJsonAdapter(moshi: Moshi) :
  JsonAdapter<TodaysVisitorsRequestIncludes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Person", "PersonBase")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "person")

  override fun fromJson(reader: JsonReader): TodaysVisitorsRequestIncludes {
    var person: Boolean? = null
    var personBase: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails immediately, so a null local after the loop can only mean
          // the key never appeared.
          person = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "Person",
              reader)
        }
        1 -> {
          personBase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personBase",
              "PersonBase", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws with both the Kotlin and JSON names. Example: {"Person": true} throws
    // for personBase, while {} throws for person because it is checked first.
    return TodaysVisitorsRequestIncludes(
        person = person ?: throw Util.missingProperty("person", "Person", reader),
        personBase = personBase ?: throw Util.missingProperty("personBase", "PersonBase", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TodaysVisitorsRequestIncludes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes both keys, so its output passes the checks in fromJson.
    writer.beginObject()
    writer.name("Person")
    booleanAdapter.toJson(writer, value_.person)
    writer.name("PersonBase")
    booleanAdapter.toJson(writer, value_.personBase)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("TodaysVisitorsRequestIncludes").append(')')
  }
}
