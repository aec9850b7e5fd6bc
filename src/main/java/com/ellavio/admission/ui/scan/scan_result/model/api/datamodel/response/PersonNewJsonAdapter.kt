/*
 * Converts PersonNew to and from a JSON object with the keys name and id. It uses a NameNew
 * adapter and a String adapter, both obtained from the Moshi instance passed to the constructor.
 * fromJson marks each key it reads in a bitmask and builds the object directly only when both keys
 * appeared. Otherwise it uses the Kotlin defaults constructor, found by reflection once and
 * cached, so a missing key keeps its default.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.NameNew
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

public class PersonNewJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<PersonNew>() {
  /**
   * Index 0 is name and index 1 is id; these positions must match the when branches in fromJson.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("name", "id")

  private val nameNewAdapter: JsonAdapter<NameNew?> = moshi.adapter(NameNew::class.java, emptySet(),
      "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var cachedConstructor: Constructor<PersonNew>? = null

  /**
   * The capacity of 31 is the exact length of the result: 21 characters for the prefix, 9 for
   * PersonNew and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PersonNew").append(')') }

  public override fun fromJson(reader: JsonReader): PersonNew {
    reader.beginObject()
    var name: NameNew? = null
    var id: String? = null
    // Reading name clears bit 0 and reading id clears bit 1; all other bits stay set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          name = nameNewAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // id
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, the mask is 0xfffffffc. A body holding only id leaves 0xfffffffd, so
    // bit 0 stays set and sends name to the reflective path with its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PersonNew(
          name = name,
          id = id
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PersonNew> = this.cachedConstructor
        ?: PersonNew::class.java.getDeclaredConstructor(NameNew::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
    // The mask and the null marker follow the two property values, in the same order as the
    // parameter types given to getDeclaredConstructor.
    return localConstructor.newInstance(
        name,
        id,
        mask0,
        null
    )
  }

  /**
   * Null is rejected before anything is written, so the writer gets no partial object.
   */
  public override fun toJson(writer: JsonWriter, value_: PersonNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameNewAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
