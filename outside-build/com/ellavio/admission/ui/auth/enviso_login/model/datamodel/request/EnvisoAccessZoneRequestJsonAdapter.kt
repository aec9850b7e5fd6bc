/*
 * Moshi adapter that turns EnvisoAccessZoneRequest into a JSON object with pagesize and pagetoken,
 * and back. fromJson records in a bit mask which of the two keys were present. It then calls the
 * primary constructor, or, when a key was missing, the Kotlin defaults constructor, which is found
 * once by reflection and cached.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class EnvisoAccessZoneRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnvisoAccessZoneRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagesize", "pagetoken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pagesize")

  @Volatile
  private var constructorRef: Constructor<EnvisoAccessZoneRequest>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EnvisoAccessZoneRequest").append(')') }

  public override fun fromJson(reader: JsonReader): EnvisoAccessZoneRequest {
    var pagesize: String? = null
    var pagetoken: String? = null
    // Bit 0 stands for pagesize and bit 1 for pagetoken; a set bit means the value was not read,
    // so the constructor default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pagesize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pagetoken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, and a repeated known key
          // overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when both keys are read, -1 with bits 0 and 1 cleared gives 0xfffffffc, so the
    // plain constructor runs. When only pagesize is read, the mask stays 0xfffffffe and the
    // defaults constructor fills in pagetoken.
    return if (mask0 == 0xfffffffc.toInt()) {
      EnvisoAccessZoneRequest(
        pagesize = pagesize,
        pagetoken = pagetoken
      )
    } else {
      val localConstructor: Constructor<EnvisoAccessZoneRequest> = this.constructorRef ?:
          EnvisoAccessZoneRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
          { this.constructorRef = it }
      localConstructor.newInstance(pagesize, pagetoken, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EnvisoAccessZoneRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagesize")
    nullableStringAdapter.toJson(writer, value_.pagesize)
    writer.name("pagetoken")
    nullableStringAdapter.toJson(writer, value_.pagetoken)
    writer.endObject()
  }
}
