/*
 * Moshi adapter for TwoFactor that decodes the two Boolean keys and ignores any others. A bit mask
 * records which keys appeared, so missing ones take their false default. When defaults are needed,
 * the Kotlin default-arguments constructor is found by reflection and cached. toJson writes both
 * keys in order.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TwoFactorJsonAdapter(moshi: Moshi) : JsonAdapter<TwoFactor>() {
  /**
   * selectName returns 0 for "enabled" and 1 for "required", in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "required")

  /**
   * One boxed Boolean adapter serves both fields, so a JSON null decodes to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  @Volatile
  private var constructorRef: Constructor<TwoFactor>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TwoFactor").append(')')
  }

  override fun fromJson(reader: JsonReader): TwoFactor {
    var localMask = -1
    reader.beginObject()
    var enabled: Boolean? = null
    var required: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 0 marks enabled as supplied, so its default is skipped.
          localMask = localMask and 1.inv()
        }
        1 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          // Bit 1 (value 2) marks required as supplied.
          localMask = localMask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -4, so both keys were present. Input with only "enabled"
    // leaves -2, and required defaults to false.
    if (localMask == -4) {
      return TwoFactor(
          enabled = enabled,
          required = required
      )
    }
    // Two Boolean parameters, the int mask and the marker select the synthetic default
    // constructor; it is cached after the first lookup.
    val constructorRef = this.constructorRef
        ?: TwoFactor::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return constructorRef.newInstance(
        enabled,
        required,
        localMask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwoFactor?) {
    // Null values must be handled by wrapping the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.endObject()
  }
}
