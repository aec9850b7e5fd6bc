package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes Tenant as a JSON object keyed by field name. fromJson
 * collects values into locals and tracks in localMask which defaulted parameters appeared. When
 * both appeared, it calls the constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor by reflection, and caches that constructor in constructorRef.
 * toJson writes the nine keys in declaration order.
 */
class TenantJsonAdapter(moshi: Moshi) : JsonAdapter<Tenant>() {
  /**
   * The position of each name here is the index returned by selectName, so the when branches 0 to
   * 8 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "licenses", "logoUrl",
      "mfaEnabled", "name", "profileImage", "settings", "tenantKey", "tenantType")

  /**
   * Uses the boxed Integer type so that a JSON null decodes to null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableLicensesAdapter: JsonAdapter<Licenses?> =
      moshi.adapter(Licenses::class.java, emptySet(), "licenses")

  /**
   * One String adapter serves all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logoUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mfaEnabled")

  private val nullableSettingsAdapter: JsonAdapter<Settings?> =
      moshi.adapter(Settings::class.java, emptySet(), "settings")

  /**
   * Filled on the first decode that needs defaults. Volatile makes a stored constructor visible to
   * other threads; a concurrent first call may look it up again and store an equal one.
   */
  @Volatile
  private var constructorRef: Constructor<Tenant>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Tenant").append(')')
  }

  override fun fromJson(reader: JsonReader): Tenant {
    // All bits start set. A set bit tells the default constructor to use the parameter's default,
    // and a cleared bit means the JSON supplied the value.
    var localMask = -1
    reader.beginObject()
    var id: Int? = null
    var licenses: Licenses? = null
    var logoUrl: String? = null
    var mfaEnabled: Boolean? = null
    var name: String? = null
    var profileImage: String? = null
    var settings: Settings? = null
    var tenantKey: String? = null
    var tenantType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Bit 0 matches parameter 0 (id); clearing it keeps the decoded value, even if that
          // value is null.
          localMask = localMask and 1.inv()
        }
        // Parameters without defaults never touch the mask.
        1 -> licenses = nullableLicensesAdapter.fromJson(reader)
        2 -> logoUrl = nullableStringAdapter.fromJson(reader)
        3 -> {
          mfaEnabled = nullableBooleanAdapter.fromJson(reader)
          // Bit 3 (value 8) matches parameter 3, mfaEnabled.
          localMask = localMask and 8.inv()
        }
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> profileImage = nullableStringAdapter.fromJson(reader)
        6 -> settings = nullableSettingsAdapter.fromJson(reader)
        7 -> tenantKey = nullableStringAdapter.fromJson(reader)
        8 -> tenantType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 8 cleared is -10, meaning both id and mfaEnabled were present. If only id
    // was present the mask is -2, bit 3 stays set, and mfaEnabled falls back to false.
    if (localMask == -10) {
      return Tenant(
          id = id,
          licenses = licenses,
          logoUrl = logoUrl,
          mfaEnabled = mfaEnabled,
          name = name,
          profileImage = profileImage,
          settings = settings,
          tenantKey = tenantKey,
          tenantType = tenantType
      )
    }
    // Signature: the nine parameter types, then the int mask, then the marker type that identifies
    // the synthetic default constructor.
    val constructorRef = this.constructorRef
        ?: Tenant::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Licenses::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
        String::class.java, Settings::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The trailing null fills the marker parameter.
    return constructorRef.newInstance(
        id,
        licenses,
        logoUrl,
        mfaEnabled,
        name,
        profileImage,
        settings,
        tenantKey,
        tenantType,
        localMask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tenant?) {
    // Null values must be handled by wrapping the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("licenses")
    nullableLicensesAdapter.toJson(writer, value_.licenses)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("mfaEnabled")
    nullableBooleanAdapter.toJson(writer, value_.mfaEnabled)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("profileImage")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.name("settings")
    nullableSettingsAdapter.toJson(writer, value_.settings)
    writer.name("tenantKey")
    nullableStringAdapter.toJson(writer, value_.tenantKey)
    writer.name("tenantType")
    nullableStringAdapter.toJson(writer, value_.tenantType)
    writer.endObject()
  }
}
