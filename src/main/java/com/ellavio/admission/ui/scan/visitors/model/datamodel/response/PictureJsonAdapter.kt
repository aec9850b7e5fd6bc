/*
 * Reads and writes Picture JSON objects with a single "bytes" key, decoded by whatever adapter
 * Moshi supplies for ByteArray. When the key is present, fromJson calls the Picture constructor
 * directly. When it is absent, fromJson uses the defaults constructor, found by reflection on
 * first need and cached.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PictureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Picture>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("bytes")

  private val bytesAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java, emptySet(), "bytes")

  @Volatile
  private var constructor: Constructor<Picture>? = null

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(Picture)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Picture").append(')')
    }

  override fun fromJson(reader: JsonReader): Picture {
    var result: ByteArray? = null
    // Only bit 0 is used: it stays set when "bytes" is missing, so the defaults constructor
    // substitutes Picture's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = bytesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves mask0 at -1 and goes to the else branch, while {"bytes": null}
    // clears the bit and calls the constructor with null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Picture(
          bytes = result
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: Picture::class.java.getDeclaredConstructor(
          ByteArray::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructor = it
        }
      return localConstructor.newInstance(
          result,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Picture?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("bytes")
    bytesAdapter.toJson(writer, value_.bytes)
    writer.endObject()
  }
}
