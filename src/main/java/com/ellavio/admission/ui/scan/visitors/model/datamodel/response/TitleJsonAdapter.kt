/*
 * Converts Title to and from a JSON object with four String keys, all handled by a single String
 * adapter. fromJson builds Title with its no-argument constructor instead of passing a default
 * mask to a constructor. It then assigns only the properties whose keys appeared, tracked as set
 * bits in _set. toJson writes all four properties in the same order as options.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.JsonReader.Options as xn1

public class TitleJsonAdapter(
  moshi: k72,
) : hn1<Title>() {
  private val options: xn1 = xn1.of("\$type", "id", "shortName",
      "description")

  private val stringAdapter: hn1<String?> = moshi.adapter(String::class.java, emptySet(),
      "\$type")

  public override fun fromJson(reader: co1): Title {
    var _type: String? = null
    var _id: String? = null
    var _shortName: String? = null
    var _description: String? = null
    // _set starts at zero, and bit n is set when options index n is read. Example:
    // {"id":"a","description":null} gives _set = 0b1010, so only id and description are assigned,
    // description to null, while $type and shortName keep whatever Title() gave them.
    var _set: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _type = stringAdapter.fromJson(reader)
          _set = _set or (1 shl 0)
        }
        1 -> {
          _id = stringAdapter.fromJson(reader)
          _set = _set or (1 shl 1)
        }
        2 -> {
          _shortName = stringAdapter.fromJson(reader)
          _set = _set or (1 shl 2)
        }
        3 -> {
          _description = stringAdapter.fromJson(reader)
          _set = _set or (1 shl 3)
        }
        -1 -> {
          // Unknown keys come back as -1 and are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result: Title = Title()
    // Only properties present in the JSON overwrite the defaults.
    if (_set and (1 shl 0) != 0) {
      _result.`$type` = _type
    }
    if (_set and (1 shl 1) != 0) {
      _result.id = _id
    }
    if (_set and (1 shl 2) != 0) {
      _result.shortName = _shortName
    }
    if (_set and (1 shl 3) != 0) {
      _result.description = _description
    }
    return _result
  }

  public override fun toJson(writer: do1, value_: Title?) {
    // Null input calls ErrorReporter3.fail and writes nothing.
    if (value_ == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun toString(): String = ByteConverter.toSizedString(27, "GeneratedJsonAdapter(Title)")
}
