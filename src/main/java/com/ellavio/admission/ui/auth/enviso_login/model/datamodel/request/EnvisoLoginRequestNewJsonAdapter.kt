/*
 * Moshi adapter that reads and writes EnvisoLoginRequestNew as an object with a single credentials
 * key, handing the nested object to the CredentialsNew adapter obtained from Moshi. fromJson
 * tracks in mask0 whether credentials appeared. It uses the direct constructor when it did, and
 * otherwise the reflective defaults constructor cached in constructorRef.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class EnvisoLoginRequestNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnvisoLoginRequestNew>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credentials")

  private val nullableCredentialsNewAdapter: JsonAdapter<EnvisoLoginRequestNew.CredentialsNew?> =
      moshi.adapter(EnvisoLoginRequestNew.CredentialsNew::class.java, emptySet(), "credentials")

  /**
   * Volatile, so a constructor looked up on one thread is seen by others; two threads racing here
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EnvisoLoginRequestNew>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EnvisoLoginRequestNew").append(')') }

  public override fun fromJson(reader: JsonReader): EnvisoLoginRequestNew {
    var credentials: EnvisoLoginRequestNew.CredentialsNew? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          credentials = nullableCredentialsNewAdapter.fromJson(reader)
          // With only one field, assigning the cleared mask directly has the same effect as
          // clearing bit 0.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If credentials was absent, mask0 stays -1 with bit 0 set, and the defaults constructor
    // supplies null.
    return if (mask0 == 0xfffffffe.toInt()) {
      EnvisoLoginRequestNew(
        credentials = credentials
      )
    } else {
      val localConstructor: Constructor<EnvisoLoginRequestNew> = this.constructorRef ?:
          EnvisoLoginRequestNew::class.java.getDeclaredConstructor(EnvisoLoginRequestNew.CredentialsNew::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(credentials, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EnvisoLoginRequestNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentials")
    nullableCredentialsNewAdapter.toJson(writer, value_.credentials)
    writer.endObject()
  }
}
