/*
 * Converts Settings to and from JSON objects with Moshi. fromJson matches each key against a fixed
 * list of names, reads the string fields with a nullable String adapter and reads the
 * daylight-saving flag with a nullable Boolean adapter. If the flag key was present it builds
 * Settings through the normal constructor. If the key was absent it uses Kotlin's default-argument
 * constructor so the declared false default applies. toJson writes all thirteen keys in
 * declaration order.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Settings>() {
  /**
   * The positions in this list are the indices selectName returns in fromJson, so reordering the
   * names here means changing the matching when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cultureDisplayName",
      "cultureName", "cultureNativeName", "currency", "currencyFormat", "currencyIsoCode",
      "currencySymbol", "dateFormat", "numberFormat", "supportsDaylightSavingTime", "timeFormat",
      "timeZoneName", "timeZoneOffset")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cultureDisplayName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "supportsDaylightSavingTime")

  @Volatile
  private var constructorRef: Constructor<Settings>? = null

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Settings)") }

  override fun fromJson(reader: JsonReader): Settings {
    var cultureDisplayName: String? = null
    var cultureName: String? = null
    var cultureNativeName: String? = null
    var currency: String? = null
    var currencyFormat: String? = null
    var currencyIsoCode: String? = null
    var currencySymbol: String? = null
    var dateFormat: String? = null
    var numberFormat: String? = null
    var supportsDaylightSavingTime: Boolean? = null
    var timeFormat: String? = null
    var timeZoneName: String? = null
    var timeZoneOffset: String? = null
    // Each bit of mask0 stands for one constructor parameter by position, and a set bit asks for
    // that parameter's default. Starting at -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cultureDisplayName = nullableStringAdapter.fromJson(reader)
        1 -> cultureName = nullableStringAdapter.fromJson(reader)
        2 -> cultureNativeName = nullableStringAdapter.fromJson(reader)
        3 -> currency = nullableStringAdapter.fromJson(reader)
        4 -> currencyFormat = nullableStringAdapter.fromJson(reader)
        5 -> currencyIsoCode = nullableStringAdapter.fromJson(reader)
        6 -> currencySymbol = nullableStringAdapter.fromJson(reader)
        7 -> dateFormat = nullableStringAdapter.fromJson(reader)
        8 -> numberFormat = nullableStringAdapter.fromJson(reader)
        9 -> {
          supportsDaylightSavingTime = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 9 (value 0x200), the position of supportsDaylightSavingTime. This happens
          // even when the JSON value is null, so an explicit null is kept instead of being
          // replaced by false.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> timeFormat = nullableStringAdapter.fromJson(reader)
        11 -> timeZoneName = nullableStringAdapter.fromJson(reader)
        12 -> timeZoneOffset = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two are equal only when the flag key was read, since -1 and 0xfffffdff gives 0xfffffdff.
    // A missing key leaves mask0 at -1, which takes the else branch.
    if (mask0 == 0xfffffdff.toInt()) {
      return Settings(
          cultureDisplayName = cultureDisplayName,
          cultureName = cultureName,
          cultureNativeName = cultureNativeName,
          currency = currency,
          currencyFormat = currencyFormat,
          currencyIsoCode = currencyIsoCode,
          currencySymbol = currencySymbol,
          dateFormat = dateFormat,
          numberFormat = numberFormat,
          supportsDaylightSavingTime = supportsDaylightSavingTime,
          timeFormat = timeFormat,
          timeZoneName = timeZoneName,
          timeZoneOffset = timeZoneOffset
      )
    } else {
      // The Kotlin-generated constructor takes the thirteen values, then the Int mask, then a
      // DefaultConstructorMarker that is passed as null. With bit 9 set, it substitutes false for
      // supportsDaylightSavingTime.
      val localConstructor: Constructor<Settings> = this.constructorRef ?:
          Settings::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          cultureDisplayName,
          cultureName,
          cultureNativeName,
          currency,
          currencyFormat,
          currencyIsoCode,
          currencySymbol,
          dateFormat,
          numberFormat,
          supportsDaylightSavingTime,
          timeFormat,
          timeZoneName,
          timeZoneOffset,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Settings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still written, each through its adapter as a JSON null value, so whether
    // the key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("cultureDisplayName")
    nullableStringAdapter.toJson(writer, value_.cultureDisplayName)
    writer.name("cultureName")
    nullableStringAdapter.toJson(writer, value_.cultureName)
    writer.name("cultureNativeName")
    nullableStringAdapter.toJson(writer, value_.cultureNativeName)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("currencyFormat")
    nullableStringAdapter.toJson(writer, value_.currencyFormat)
    writer.name("currencyIsoCode")
    nullableStringAdapter.toJson(writer, value_.currencyIsoCode)
    writer.name("currencySymbol")
    nullableStringAdapter.toJson(writer, value_.currencySymbol)
    writer.name("dateFormat")
    nullableStringAdapter.toJson(writer, value_.dateFormat)
    writer.name("numberFormat")
    nullableStringAdapter.toJson(writer, value_.numberFormat)
    writer.name("supportsDaylightSavingTime")
    nullableBooleanAdapter.toJson(writer, value_.supportsDaylightSavingTime)
    writer.name("timeFormat")
    nullableStringAdapter.toJson(writer, value_.timeFormat)
    writer.name("timeZoneName")
    nullableStringAdapter.toJson(writer, value_.timeZoneName)
    writer.name("timeZoneOffset")
    nullableStringAdapter.toJson(writer, value_.timeZoneOffset)
    writer.endObject()
  }
}
