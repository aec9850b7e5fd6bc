/*
 * Converts EnvisoScanResponse to and from a JSON object holding a boolean accessGranted, which may
 * be absent but not null, and five nullable strings. fromJson reads keys in any order, skips
 * unknown ones, and clears one mask bit per recognised key. With all six keys present it calls the
 * constructor directly; otherwise it reflectively calls the default-argument constructor, cached
 * in constructorRef, so absent keys take their defaults of false or null. toJson writes the six
 * keys in declaration order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EnvisoScanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnvisoScanResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessGranted",
      "accessDeniedReason", "name", "productName", "holderName", "holderPictureKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "accessGranted")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessDeniedReason")

  @Volatile
  private var constructorRef: Constructor<EnvisoScanResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EnvisoScanResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvisoScanResponse? {
    // This starts as false, but when the key is absent bit 0 stays set and the constructor applies
    // its own default instead of this value.
    var accessGranted: Boolean? = false
    var accessDeniedReason: String? = null
    var name: String? = null
    var productName: String? = null
    var holderName: String? = null
    var holderPictureKey: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for accessGranted is rejected with an exception rather than mapped to
          // false.
          accessGranted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessGranted",
              "accessGranted", reader)

          mask0 = mask0 and (1.inv())
        }
        1 -> {
          accessDeniedReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          productName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          holderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          holderPictureKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits cleared, one per key. The assertion on accessGranted holds
    // because this path needs bit 0 cleared, which happens only after a non-null read.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnvisoScanResponse(
          accessGranted = accessGranted!!,
          accessDeniedReason = accessDeniedReason,
          name = name,
          productName = productName,
          holderName = holderName,
          holderPictureKey = holderPictureKey)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<EnvisoScanResponse> = this.constructorRef ?:
          EnvisoScanResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // For {"accessGranted":true} the mask is 0xfffffffe. Bits 1 to 5 stay set, so the five
      // strings default to null while accessGranted is true.
      return localConstructor.newInstance(
          accessGranted,
          accessDeniedReason,
          name,
          productName,
          holderName,
          holderPictureKey,
          mask0,
          null)
    }
  }

  /**
   * Throws on null input instead of writing JSON null. accessGranted is always written, even when
   * it is false.
   */
  override fun toJson(writer: JsonWriter, value_: EnvisoScanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessGranted")
    booleanAdapter.toJson(writer, value_.accessGranted)
    writer.name("accessDeniedReason")
    nullableStringAdapter.toJson(writer, value_.accessDeniedReason)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("productName")
    nullableStringAdapter.toJson(writer, value_.productName)
    writer.name("holderName")
    nullableStringAdapter.toJson(writer, value_.holderName)
    writer.name("holderPictureKey")
    nullableStringAdapter.toJson(writer, value_.holderPictureKey)
    writer.endObject()
  }
}
