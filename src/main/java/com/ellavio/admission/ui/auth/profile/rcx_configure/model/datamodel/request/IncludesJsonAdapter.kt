/*
 * Reads and writes Includes as a JSON object of 17 boolean flags using Moshi. fromJson maps each
 * known key to a branch index, decodes the value with the shared boolean adapter, and clears the
 * matching bit in a mask. After the object closes, the mask decides between the primary
 * constructor and a cached reflective constructor that fills in defaults. toJson always writes all
 * 17 keys in one fixed order. The only state kept between calls is that cached constructor.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IncludesJsonAdapter(moshi: Moshi) : JsonAdapter<Includes>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, so adding, removing or
   * reordering a name means renumbering those branches and their mask bits. Matching is
   * case-sensitive: includePersonDetails starts lowercase while the rest start uppercase, and a
   * key with other casing is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("includePersonDetails", "IncludeUserProfileImage",
      "Inactive", "Invalid", "Logs", "PersonCards", "Image", "PersonImage", "InvalidityReasons",
      "IncludeImage", "Person", "PersonBase", "PersonDetails", "PriceGroup", "IncludeGuestDetails",
      "ExpositionInfo", "AdmissionImage")

  /**
   * One adapter serves all 17 flags, and the last argument only names the property in error
   * messages. A JSON null makes it return null, which every branch turns into a failure.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "includePersonDetail")

  /**
   * Filled on the first fromJson call that needs defaults and reused afterwards. It is volatile so
   * that a constructor stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<Includes>? = null

  override fun fromJson(reader: JsonReader): Includes {
    // These start at false, but a value is passed on as is only when its mask bit is cleared. For
    // unread keys the constructor's own default applies instead.
    var includePersonDetail: Boolean = false
    var includeProfileImage: Boolean = false
    var inactive: Boolean = false
    var invalid: Boolean = false
    var log: Boolean = false
    var personCards: Boolean = false
    var image: Boolean = false
    var personImage: Boolean = false
    var invalidityReasons: Boolean = false
    var includeImage: Boolean = false
    var person: Boolean = false
    var personBase: Boolean = false
    var personDetails: Boolean = false
    var priceGroup: Boolean = false
    var includeGuestDetails: Boolean = false
    var expositionInfo: Boolean = false
    var admissionImage: Boolean = false
    // A cleared bit marks a property that was read; set bits fall back to the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A listed name returns its index and is consumed, and any other name returns -1 for
      // skipName. A repeated key is read again and the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails with an error naming both the property and the JSON key, rather
          // than falling back to the default.
          includePersonDetail =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includePersonDetail",
              "includePersonDetails", reader)
          // Bit n records that the key at index n was read, so this branch clears bit 0.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          includeProfileImage =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includeProfileImage",
              "IncludeUserProfileImage", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          inactive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inactive",
              "Inactive", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          invalid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invalid", "Invalid",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          log = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "Logs", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          personCards = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personCards",
              "PersonCards", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          image = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "Image",
              reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          personImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personImage",
              "PersonImage", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          invalidityReasons = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("invalidityReasons", "InvalidityReasons", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          includeImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IncludeImage",
              "IncludeImage", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          person = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "Person",
              reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          personBase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personBase",
              "PersonBase", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          personDetails = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personDetails",
              "PersonDetails", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          priceGroup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PriceGroup",
              "PriceGroup", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          includeGuestDetails = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("includeGuestDetails", "IncludeGuestDetails", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          expositionInfo = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("expositionInfo", "ExpositionInfo", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          admissionImage = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("AdmissionImage", "AdmissionImage", reader)
          // Bit 16 is the highest in use, and another property would take bit 17 and change the
          // value checked after the loop.
          mask0 = mask0 and (1 shl 16).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 16 are all cleared, meaning all 17 keys appeared, because -1 with
    // its low 17 bits cleared is 0xfffe0000. Example: with only Inactive present, mask0 is
    // 0xfffffffb, so this test fails and the reflective path runs.
    if (mask0 == 0xfffe0000.toInt()) {
      return Includes(
          includePersonDetail = includePersonDetail,
          includeProfileImage = includeProfileImage,
          inactive = inactive,
          invalid = invalid,
          log = log,
          personCards = personCards,
          image = image,
          personImage = personImage,
          invalidityReasons = invalidityReasons,
          IncludeImage = includeImage,
          person = person,
          personBase = personBase,
          personDetails = personDetails,
          PriceGroup = priceGroup,
          includeGuestDetails = includeGuestDetails,
          expositionInfo = expositionInfo,
          AdmissionImage = admissionImage
      )
    }
    // The lookup targets Kotlin's default-argument constructor: 17 booleans, then an int bitmask
    // and a DefaultConstructorMarker. It is found once and then cached.
    val localConstructor: Constructor<Includes> = this.constructorRef
        ?: Includes::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each set bit in mask0 tells the constructor to use its default and ignore the passed false.
    // The trailing null fills the marker slot.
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
        admissionImage,
        mask0,
        null
    )
  }

  /**
   * Writes every flag, false ones included, under the same names fromJson accepts, so the output
   * reads back with the same values.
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
    writer.name("AdmissionImage")
    booleanAdapter.toJson(writer, value_.AdmissionImage)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Includes").append(')')
  }
}
