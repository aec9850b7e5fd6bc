/*
 * Converts GetWsdlVersionResponse to and from JSON with Moshi, handing each property to an adapter
 * obtained from the Moshi instance. fromJson records in a bitmask which keys appeared, then builds
 * the object through either the primary constructor or a cached reflective defaults constructor.
 * toJson always passes all three names to the writer in a fixed order.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GetWsdlVersionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWsdlVersionResponse>() {
  /**
   * Index order maps to the when branches below: 0 is result, 1 is succes, 2 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "succes", "message")

  private val nullableGetWsdlVersionResultAdapter: JsonAdapter<GetWsdlVersionResult?> =
      moshi.adapter(GetWsdlVersionResult::class.java, emptySet(), "result")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "succes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<GetWsdlVersionResponse>? = null

  @Suppress("ARRAY_OF_NOTHING_TO_VARARG_PARAMETER")
  public override fun fromJson(reader: JsonReader): GetWsdlVersionResponse? {
    var result: GetWsdlVersionResult? = null
    var succes: Boolean? = null
    var message: String? = null
    // Starts with all bits set, and reading a key clears its bit even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          result = nullableGetWsdlVersionResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 ->  {
          succes = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 ->  {
          message = nullableStringAdapter.fromJson(reader)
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
    // This equality holds only when all three keys were read, so the primary constructor receives
    // every value.
    if (mask0 == 0xfffffff8.toInt()) {
      return GetWsdlVersionResponse(
          result,
          succes,
          message
      )
    } else {
      // Each missing key keeps its bit set, so this constructor applies that parameter's default.
      // For example, a body with only succes gives 0xfffffffd, which leaves result and message
      // null.
      val constructorRef = this.constructorRef ?:
          GetWsdlVersionResponse::class.java.getDeclaredConstructor(GetWsdlVersionResult::class.java,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructorRef.newInstance(
          result,
          succes,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetWsdlVersionResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableGetWsdlVersionResultAdapter.toJson(writer, value_.result)
    writer.name("succes")
    nullableBooleanAdapter.toJson(writer, value_.succes)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 44 is the exact output length: 21 prefix characters, 22 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetWsdlVersionResponse").append(')') }
}
