/*
 * Converts EnvisoRenewTokenRequestNew to and from a JSON object with a single refreshToken key,
 * using Moshi. fromJson reads the object and records in a bit mask whether the key appeared. It
 * then builds the value with the one-argument constructor, or with a cached reflective
 * default-parameter constructor so that an absent key keeps the class default. toJson writes the
 * same key back.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoRenewTokenRequestNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvisoRenewTokenRequestNew>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  @Volatile
  private var constructorRef: Constructor<EnvisoRenewTokenRequestNew>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EnvisoRenewTokenRequestNew").append(')') }

  override fun fromJson(reader: JsonReader): EnvisoRenewTokenRequestNew? {
    reader.beginObject()
    var refreshToken: String? = null
    // Each set bit marks a parameter not yet read; bit 0 is refreshToken, and -1 means nothing has
    // been read so far.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so it counts as present and overrides the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means the key was read, so no default is needed and reflection is skipped.
    if (mask0 == 0xfffffffe.toInt()) {
      return EnvisoRenewTokenRequestNew(
        refreshToken
      )
    }
    // When the key is absent, the mask stays -1 and is passed with a null marker so the
    // constructor's default fills refreshToken. The looked-up constructor is stored for later
    // calls.
    val localConstructor: Constructor<EnvisoRenewTokenRequestNew> =
        this.constructorRef ?:
            EnvisoRenewTokenRequestNew::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      refreshToken,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnvisoRenewTokenRequestNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
