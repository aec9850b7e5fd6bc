/*
 * Converts Includes to and from JSON objects with hand-written Moshi logic. fromJson walks the
 * object's keys and matches each one by index against the options list. It reads the value through
 * one shared boolean adapter and clears that field's bit in a mask. After the object ends, the
 * mask decides between a direct constructor call and a reflective call to Kotlin's synthetic
 * defaults constructor, which is looked up once and cached in constructorRef. toJson writes all
 * sixteen flags in the same key order and does not consult the mask.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import unnamed.ByteConverter
import com.squareup.moshi.internal.Util as DefaultMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

/**
 * Needs a Moshi instance, imported under the alias ApiHttpClientFactory, only to obtain the
 * boolean adapter at construction.
 */
class IncludesJsonAdapter(
  moshi: ApiHttpClientFactory,
) : JsonAdapter<Includes>() {
  /**
   * The when branches in fromJson depend on this index order: position 0 is includePersonDetails
   * and position 15 is ExpositionInfo. Inserting or reordering a key without renumbering the
   * branches would send values to the wrong property.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("includePersonDetails",
      "IncludeUserProfileImage", "Inactive", "Invalid", "Logs", "PersonCards", "Image",
      "PersonImage", "InvalidityReasons", "IncludeImage", "Person", "PersonBase", "PersonDetails",
      "PriceGroup", "IncludeGuestDetails", "ExpositionInfo")

  /**
   * One adapter for the primitive boolean type serves all sixteen fields. The last argument is the
   * field name Moshi reports when something goes wrong with this lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "includePersonDetail")


  @Volatile
  private var constructorRef: Constructor<Includes>? = null

  override fun fromJson(reader: JsonReader): Includes {
    // Each local starts at false, which matches the data class default, so the !! in the direct
    // constructor call cannot fail even when a key is absent.
    var includePersonDetail: Boolean? = false
    var includeProfileImage: Boolean? = false
    var inactive: Boolean? = false
    var invalid: Boolean? = false
    var log: Boolean? = false
    var personCards: Boolean? = false
    var image: Boolean? = false
    var personImage: Boolean? = false
    var invalidityReasons: Boolean? = false
    var includeImage: Boolean? = false
    var person: Boolean? = false
    var personBase: Boolean? = false
    var personDetails: Boolean? = false
    var priceGroup: Boolean? = false
    var includeGuestDetails: Boolean? = false
    var expositionInfo: Boolean? = false
    // Starts with all 32 bits set. Bit n (0 through 15) is cleared when the key at options index n
    // is read. A bit that is still set later tells the synthetic constructor to use that
    // parameter's default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the options index of the current key, or -1 when the key is not in the
      // list.
      when (reader.selectName(options)) {
        0 -> {
        // If the adapter returns null, the code throws the exception built by
        // DefaultMarkers.unexpectedNull, which names both the property and the JSON key. A
        // repeated key simply overwrites the earlier value.
        includePersonDetail = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("includePersonDetail", "includePersonDetails", reader)
        mask0 = mask0 and 0x00000001.inv()
      }
        1 -> {
        includeProfileImage = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("includeProfileImage", "IncludeUserProfileImage", reader)
        mask0 = mask0 and 0x00000002.inv()
      }
        2 -> {
        inactive = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("inactive", "Inactive", reader)
        mask0 = mask0 and 0x00000004.inv()
      }
        3 -> {
        invalid = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("invalid", "Invalid", reader)
        mask0 = mask0 and 0x00000008.inv()
      }
        4 -> {
        log = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("log", "Logs", reader)
        mask0 = mask0 and 0x00000010.inv()
      }
        5 -> {
        personCards = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("personCards", "PersonCards", reader)
        mask0 = mask0 and 0x00000020.inv()
      }
        6 -> {
        image = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("image", "Image", reader)
        mask0 = mask0 and 0x00000040.inv()
      }
        7 -> {
        personImage = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("personImage", "PersonImage", reader)
        mask0 = mask0 and 0x00000080.inv()
      }
        8 -> {
        invalidityReasons = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("invalidityReasons", "InvalidityReasons", reader)
        mask0 = mask0 and 0x00000100.inv()
      }
        9 -> {
        includeImage = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("IncludeImage", "IncludeImage", reader)
        mask0 = mask0 and 0x00000200.inv()
      }
        10 -> {
        person = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("person", "Person", reader)
        mask0 = mask0 and 0x00000400.inv()
      }
        11 -> {
        personBase = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("personBase", "PersonBase", reader)
        mask0 = mask0 and 0x00000800.inv()
      }
        12 -> {
        personDetails = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("personDetails", "PersonDetails", reader)
        mask0 = mask0 and 0x00001000.inv()
      }
        13 -> {
        priceGroup = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("PriceGroup", "PriceGroup", reader)
        mask0 = mask0 and 0x00002000.inv()
      }
        14 -> {
        includeGuestDetails = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("includeGuestDetails", "IncludeGuestDetails", reader)
        mask0 = mask0 and 0x00004000.inv()
      }
        15 -> {
        expositionInfo = booleanAdapter.fromJson(reader) ?: throw DefaultMarkers.unexpectedNull("expositionInfo", "ExpositionInfo", reader)
        mask0 = mask0 and 0x00008000.inv()
      }
        -1 -> {
          // Unknown keys are discarded together with their value, whatever its shape, so extra
          // fields in the input do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low 16 bits are ever cleared, so 0xFFFF0000 means every key was present. Example:
    // input with only Person and Logs clears bits 0x400 and 0x10, which leaves 0xFFFFFBEF, so the
    // reflective path runs.
    if (mask0 == 0xFFFF0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Includes(
          includePersonDetail!!,
          includeProfileImage!!,
          inactive!!,
          invalid!!,
          log!!,
          personCards!!,
          image!!,
          personImage!!,
          invalidityReasons!!,
          includeImage!!,
          person!!,
          personBase!!,
          personDetails!!,
          priceGroup!!,
          includeGuestDetails!!,
          expositionInfo!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          Includes::class.java.getDeclaredConstructor(
              /* p1 = */ java.lang.Boolean.TYPE,
              /* p2 = */ java.lang.Boolean.TYPE,
              /* p3 = */ java.lang.Boolean.TYPE,
              /* p4 = */ java.lang.Boolean.TYPE,
              /* p5 = */ java.lang.Boolean.TYPE,
              /* p6 = */ java.lang.Boolean.TYPE,
              /* p7 = */ java.lang.Boolean.TYPE,
              /* p8 = */ java.lang.Boolean.TYPE,
              /* p9 = */ java.lang.Boolean.TYPE,
              /* p10 = */ java.lang.Boolean.TYPE,
              /* p11 = */ java.lang.Boolean.TYPE,
              /* p12 = */ java.lang.Boolean.TYPE,
              /* p13 = */ java.lang.Boolean.TYPE,
              /* p14 = */ java.lang.Boolean.TYPE,
              /* p15 = */ java.lang.Boolean.TYPE,
              /* p16 = */ java.lang.Boolean.TYPE,
              /* p17 = */ Integer.TYPE,
              /* p18 = */ DefaultConstructorMarker::class.java
          ).also { this.constructorRef = it }
      // The arguments follow the getDeclaredConstructor order: the sixteen flags, then mask0, then
      // null for the DefaultConstructorMarker slot. The locals already hold false and every
      // default is false, so both paths yield equal objects for the same input.
      return localConstructor.newInstance(
          includePersonDetail,
          includeProfileImage,
          inactive,
          invalid,
          log,
          personCards,
          image,
          personImage,
          invalidityReasons,
          includeImage,
          person,
          personBase,
          personDetails,
          priceGroup,
          includeGuestDetails,
          expositionInfo,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes all sixteen keys, including flags that are false, in the same order and spelling
   * as the options list. A null Includes is refused with NullPointerException, so callers that may
   * pass null must use the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Includes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("includePersonDetails")
    booleanAdapter.toJson(writer, value_.includePersonDetail)
    writer.name("IncludeUserProfileImage")
    booleanAdapter.toJson(writer, value_.includeProfileImage)
    writer.name("Inactive")
    booleanAdapter.toJson(writer, value_.inactive)
    writer.name("Invalid")
    booleanAdapter.toJson(writer, value_.invalid)
    writer.name("Logs")
    booleanAdapter.toJson(writer, value_.log)
    writer.name("PersonCards")
    booleanAdapter.toJson(writer, value_.personCards)
    writer.name("Image")
    booleanAdapter.toJson(writer, value_.image)
    writer.name("PersonImage")
    booleanAdapter.toJson(writer, value_.personImage)
    writer.name("InvalidityReasons")
    booleanAdapter.toJson(writer, value_.invalidityReasons)
    writer.name("IncludeImage")
    booleanAdapter.toJson(writer, value_.IncludeImage)
    writer.name("Person")
    booleanAdapter.toJson(writer, value_.person)
    writer.name("PersonBase")
    booleanAdapter.toJson(writer, value_.personBase)
    writer.name("PersonDetails")
    booleanAdapter.toJson(writer, value_.personDetails)
    writer.name("PriceGroup")
    booleanAdapter.toJson(writer, value_.PriceGroup)
    writer.name("IncludeGuestDetails")
    booleanAdapter.toJson(writer, value_.includeGuestDetails)
    writer.name("ExpositionInfo")
    booleanAdapter.toJson(writer, value_.expositionInfo)
    writer.endObject()
  }

  override fun toString(): String = ByteConverter.withCapacity(30, "GeneratedJsonAdapter(Includes)")
}
