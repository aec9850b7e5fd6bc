/*
 * Moshi adapter for the nested email and password object. Both keys go through one nullable string
 * adapter. fromJson clears one mask bit per key it reads and uses the primary constructor only
 * when both were seen; otherwise it uses the cached reflective constructor, which applies Kotlin
 * defaults to the missing values. toJson writes both names in a fixed order.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class EnvisoLoginRequestNew_CredentialsNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnvisoLoginRequestNew.CredentialsNew>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<EnvisoLoginRequestNew.CredentialsNew>? = null

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("EnvisoLoginRequestNew.CredentialsNew").append(')') }

  public override fun fromJson(reader: JsonReader): EnvisoLoginRequestNew.CredentialsNew {
    var email: String? = null
    var password: String? = null
    // Bit 0 marks email as unread, bit 1 marks password.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only password clears bit 1, leaving 0xfffffffd with bit 0 still set, so
    // the defaults constructor is used and email takes its default of null.
    return if (mask0 == 0xfffffffc.toInt()) {
      EnvisoLoginRequestNew.CredentialsNew(
        email = email,
        password = password
      )
    } else {
      val localConstructor: Constructor<EnvisoLoginRequestNew.CredentialsNew> =
          this.constructorRef ?:
          EnvisoLoginRequestNew.CredentialsNew::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor requires.
      localConstructor.newInstance(email, password, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EnvisoLoginRequestNew.CredentialsNew?) {
    // Null values need the nullSafe wrapper, because this adapter rejects them outright.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
