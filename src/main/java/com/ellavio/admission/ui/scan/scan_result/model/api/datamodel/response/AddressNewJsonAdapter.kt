/*
 * Reads and writes AddressNew as JSON through Moshi, with all eight properties handled by one
 * shared nullable-string adapter. fromJson matches each key against the option list by index,
 * skips unknown keys, and clears one mask bit for each key it reads. The final mask decides
 * whether the primary constructor or the defaults constructor builds the object. toJson names all
 * eight keys in a fixed order.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class AddressNewJsonAdapter(moshi: Moshi) : JsonAdapter<AddressNew>() {
  /**
   * The order here must match the when branches in fromJson: option index n is read into result
   * n+1 and clears bit n of the mask.
   */
  private val options: Options = Options.of(
      "${'$'}type", "box", "country", "number", "street", "town", "zipCode", "locationName")

  /**
   * A single adapter can serve every field because each property is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "${'$'}type")

  @Volatile
  private var constructorRef: Constructor<AddressNew>? = null

  override fun fromJson(reader: JsonReader): AddressNew {
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: String? = null
    var result7: String? = null
    var result8: String? = null
    // Starts with all bits set; bits 0 to 7 track the eight keys.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          result2 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          result3 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          result4 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          result5 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          result6 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          result7 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          result8 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared, so every key was present; if town is
    // missing, bit 5 stays set, the mask is 0xffffff20, and the else branch runs.
    return if (mask == 0xffffff00.toInt()) {
      return AddressNew(
          `$type` = result1, 
          box = result2, 
          country = result3, 
          number = result4, 
          street = result5, 
          town = result6, 
          zipCode = result7, 
          locationName = result8
      )
    } else {
      // Looks up the synthetic constructor that takes eight strings, the mask and the marker, and
      // caches it after the first lookup.
      val localConstructor: Constructor<AddressNew> = this.constructorRef ?:
          AddressNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Every default is null, so a missing key ends up as null, just as if the JSON had given an
      // explicit null.
      localConstructor.newInstance(
          result1, 
          result2, 
          result3, 
          result4, 
          result5, 
          result6, 
          result7, 
          result8, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AddressNew?) {
    if (value == null) {
      ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("${'$'}type")
    nullableStringAdapter.toJson(writer, value.`$type`)
    writer.name("box")
    nullableStringAdapter.toJson(writer, value.box)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value.town)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value.locationName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AddressNew)"
}
