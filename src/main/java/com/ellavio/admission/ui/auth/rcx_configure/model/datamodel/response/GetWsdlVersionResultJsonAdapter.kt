/*
 * Converts GetWsdlVersionResult to and from JSON with Moshi, reusing one nullable String adapter
 * for all three properties. fromJson tracks in a bitmask which keys appeared and picks either the
 * primary constructor or a cached reflective defaults constructor. toJson writes every key in a
 * fixed order.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GetWsdlVersionResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWsdlVersionResult>() {
  /**
   * The backslash stops Kotlin string templating, so the key matched is literally $type. Indexes 0
   * to 2 follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("\$type", "serviceVersion",
      "storageVersion")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "\$type")

  @Volatile
  private var constructorRef: Constructor<GetWsdlVersionResult>? = null

  @Suppress("ARRAY_OF_NOTHING_TO_VARARG_PARAMETER")
  public override fun fromJson(reader: JsonReader): GetWsdlVersionResult? {
    var type: String? = null
    var serviceVersion: String? = null
    var storageVersion: String? = null
    // Bit 0 tracks $type, bit 1 serviceVersion and bit 2 storageVersion; a repeated key overwrites
    // the earlier value.
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 ->  {
          serviceVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 ->  {
          storageVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      return GetWsdlVersionResult(
          type,
          serviceVersion,
          storageVersion
      )
    } else {
      // A missing key keeps its bit set, so this constructor applies that parameter's default; for
      // example, a body with only serviceVersion yields 0xfffffffd. After the first lookup the
      // constructor is kept in the volatile field.
      val constructorRef = this.constructorRef ?:
          GetWsdlVersionResult::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructorRef.newInstance(
          type,
          serviceVersion,
          storageVersion,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetWsdlVersionResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$type")
    nullableStringAdapter.toJson(writer, value_.`$type`)
    writer.name("serviceVersion")
    nullableStringAdapter.toJson(writer, value_.serviceVersion)
    writer.name("storageVersion")
    nullableStringAdapter.toJson(writer, value_.storageVersion)
    writer.endObject()
  }

  /**
   * 42 matches the output length: 21 prefix characters, 20 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetWsdlVersionResult").append(')') }
}
