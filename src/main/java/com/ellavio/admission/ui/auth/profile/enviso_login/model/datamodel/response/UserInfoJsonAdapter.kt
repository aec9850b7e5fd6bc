/*
 * Converts between UserInfo and a JSON object with seven keys using Moshi. fromJson reads names in
 * any order and matches them through the options table. It hands each value to a per-type adapter
 * and records which keys appeared in a bit mask. The mask then picks either the primary
 * constructor or the defaults constructor, whose lookup is cached. toJson writes all seven keys in
 * a fixed order and rejects a null UserInfo.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfo>() {
  /**
   * Positions here are the indices selectName returns, so this order must stay in step with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "email",
      "id",
      "lastLoginDate",
      "name",
      "profilePictureUrl",
      "ssoEnabled",
      "twoFactor"
  )

  /**
   * One String adapter serves all four text properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "email"
  )

  /**
   * Uses the boxed Integer type so a JSON null decodes to a null id instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(), "id"
  )

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(), "ssoEnabled"
  )

  private val twoFactorAdapter: JsonAdapter<TwoFactor?> = moshi.adapter(
      TwoFactor::class.java,
      emptySet(), "twoFactor"
  )

  /**
   * Caches the reflective defaults-constructor lookup; volatile so a value stored by one thread is
   * seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UserInfo {
    reader.beginObject()
    // One bit per property; a cleared bit means the property was read from the JSON.
    var mask = -1
    var email: String? = null
    var id: Int? = null
    var lastLoginDate: String? = null
    var name: String? = null
    var profilePictureUrl: String? = null
    var ssoEnabled: Boolean? = null
    var twoFactor: TwoFactor? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader)
          // Clearing bit 0 marks email as present even when its value is JSON null, so a null read
          // here overrides the property's default.
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          id = integerAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          lastLoginDate = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          profilePictureUrl = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          ssoEnabled = booleanAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          twoFactor = twoFactorAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was present, so the primary constructor can be used.
    if (mask == -128) {
      return UserInfo(
          email = email,
          id = id,
          lastLoginDate = lastLoginDate,
          name = name,
          profilePictureUrl = profilePictureUrl,
          ssoEnabled = ssoEnabled,
          twoFactor = twoFactor
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing properties.
    val localConstructor: Constructor<UserInfo> = this.constructorRef
        ?: UserInfo::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            TwoFactor::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Set bits in mask tell the constructor which parameters to replace with their defaults; the
    // final null fills the marker parameter.
    return localConstructor.newInstance(
        email,
        id,
        lastLoginDate,
        name,
        profilePictureUrl,
        ssoEnabled,
        twoFactor,
        mask,
        null
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("id")
    integerAdapter.toJson(writer, value.id)
    writer.name("lastLoginDate")
    stringAdapter.toJson(writer, value.lastLoginDate)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("profilePictureUrl")
    stringAdapter.toJson(writer, value.profilePictureUrl)
    writer.name("ssoEnabled")
    booleanAdapter.toJson(writer, value.ssoEnabled)
    writer.name("twoFactor")
    twoFactorAdapter.toJson(writer, value.twoFactor)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"UserInfo"})"
}
