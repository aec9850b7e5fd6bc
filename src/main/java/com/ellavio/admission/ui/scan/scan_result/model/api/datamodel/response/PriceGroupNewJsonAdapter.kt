/*
 * Converts PriceGroupNew to and from a JSON object with eight keys, using one string, one int and
 * one boolean adapter from the Moshi instance passed to the constructor. fromJson tracks each key
 * it reads in a bitmask. It rejects a null result for the int and boolean fields, which are
 * non-null. When every key was present it calls the constructor directly. Otherwise it calls the
 * defaults constructor, found by reflection and cached after the first lookup, so missing keys
 * keep their defaults. toJson writes every key in the same order as options.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.internal.Util as DefaultMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

public class PriceGroupNewJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<PriceGroupNew>()
    {
  /**
   * The escaped "\$type" is the literal key $type. Positions 0 to 7 in this list are the numbers
   * the when in fromJson matches.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("\$type", "id", "name", "type",
      "genLoyaltyProfileCheck", "genLoyaltyProfile", "genLoyaltyActive", "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "\$type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "genLoyaltyProfileCheck")

  @Volatile
  private var cachedConstructor: Constructor<PriceGroupNew>? = null

  /**
   * The capacity of 35 is the exact result length: 21 for the prefix, 13 for PriceGroupNew and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PriceGroupNew").append(')') }

  public override fun fromJson(reader: JsonReader): PriceGroupNew {
    reader.beginObject()
    // Holds the $type value; both constructor calls below pass it as the `$type` parameter.
    var typeTag: String? = null
    var id: String? = null
    var name: String? = null
    // These start equal to the defaults in PriceGroupNew. For any field whose mask bit is still
    // set, though, the defaults constructor ignores the passed value.
    var type = 0
    var genLoyaltyProfileCheck = false
    var genLoyaltyProfile: String? = null
    var genLoyaltyActive = false
    var code: String? = null
    // Bits 0 to 7 follow the options order: $type, id, name, type, genLoyaltyProfileCheck,
    // genLoyaltyProfile, genLoyaltyActive, code.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // $type
          typeTag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // id
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // name
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        // type is a non-null Int, so a null from the int adapter fails the whole read with the
        // exception built by DefaultMarkers.missingProperty. The two boolean keys below follow the
        // same rule.
        3 -> {
          // type
          type = intAdapter.fromJson(reader) ?: throw DefaultMarkers.missingProperty("type",
              "type", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // genLoyaltyProfileCheck
          genLoyaltyProfileCheck = booleanAdapter.fromJson(reader) ?:
              throw DefaultMarkers.missingProperty("genLoyaltyProfileCheck", "genLoyaltyProfileCheck",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // genLoyaltyProfile
          genLoyaltyProfile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // genLoyaltyActive
          genLoyaltyActive = booleanAdapter.fromJson(reader) ?:
              throw DefaultMarkers.missingProperty("genLoyaltyActive", "genLoyaltyActive", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // code
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all eight keys clears bits 0 to 7, leaving 0xffffff00. If only $type, id and type
    // are read, the mask is 0xfffffff4, so name, both genLoyalty booleans, genLoyaltyProfile and
    // code take their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PriceGroupNew(
          `$type` = typeTag,
          id = id,
          name = name,
          type = type,
          genLoyaltyProfileCheck = genLoyaltyProfileCheck,
          genLoyaltyProfile = genLoyaltyProfile,
          genLoyaltyActive = genLoyaltyActive,
          code = code
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PriceGroupNew> = this.cachedConstructor
        ?: PriceGroupNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.cachedConstructor = it }
    // The arguments are the eight properties in declaration order, then mask0 and a null marker,
    // matching the parameter types given to getDeclaredConstructor. Reordering or retyping a
    // PriceGroupNew property needs the same change in both places.
    return localConstructor.newInstance(
        typeTag,
        id,
        name,
        type,
        genLoyaltyProfileCheck,
        genLoyaltyProfile,
        genLoyaltyActive,
        code,
        mask0,
        null
    )
  }

  /**
   * Every key is written, including the primitives, which always carry a value.
   */
  public override fun toJson(writer: JsonWriter, value_: PriceGroupNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$type")
    stringAdapter.toJson(writer, value_.`$type`)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("genLoyaltyProfileCheck")
    booleanAdapter.toJson(writer, value_.genLoyaltyProfileCheck)
    writer.name("genLoyaltyProfile")
    stringAdapter.toJson(writer, value_.genLoyaltyProfile)
    writer.name("genLoyaltyActive")
    booleanAdapter.toJson(writer, value_.genLoyaltyActive)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
