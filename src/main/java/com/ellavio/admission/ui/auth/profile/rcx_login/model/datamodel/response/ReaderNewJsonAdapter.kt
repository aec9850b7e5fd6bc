/*
 * Maps ReaderNew to and from a JSON object with eight keys, including the literal key $type.
 * fromJson accepts the keys in any order. It decodes each one with an adapter for its type and
 * clears its bit in a mask; unknown keys are skipped and a null isSelected is rejected. If all
 * eight keys appeared, it calls the primary constructor. Otherwise it uses the Kotlin defaults
 * constructor, looked up once by reflection and cached in constructorRef. toJson writes every
 * property in the options order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class ReaderNewJsonAdapter(moshi: Moshi) : JsonAdapter<ReaderNew>() {
  /**
   * The backslash escapes the dollar sign in the Kotlin string, so the JSON key is $type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("\$type", "id", "shortName",
      "description", "number", "address", "accessWithoutSubscription", "isSelected")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "\$type")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "number")

  /**
   * There are two Boolean adapters: the boxed one allows null for accessWithoutSubscription, and
   * the primitive one backs the non-null isSelected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "accessWithoutSubscription")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<ReaderNew>? = null

  override fun toString(): String = ByteConverter.buildSized(31, "GeneratedJsonAdapter(ReaderNew)")

  override fun fromJson(reader: JsonReader): ReaderNew {
    reader.beginObject()

    var type: String? = null
    var readerId: String? = null
    var shortName: String? = null
    var description: String? = null
    var number: Int? = null
    var address: String? = null
    var accessWithoutSubscription: Boolean? = null
    // Starts as false so the reflective call never passes null for the primitive isSelected
    // parameter when the key is missing. In that case bit 128 stays set and the class default
    // applies.
    var isSelected: Boolean? = false
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          readerId = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          shortName = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          number = intAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          address = stringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          accessWithoutSubscription = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          isSelected = booleanAdapter.fromJson(reader)
          // isSelected has a non-null type, so a JSON null here fails the read with an
          // unexpected-null error naming the property instead of producing an object.
          if (isSelected == null) {
            throw Util.unexpectedNull("isSelected", "isSelected", reader)
          }

          mask = mask and 128.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffff00 means the low eight bits are clear, so every key was present and isSelected
    // passed its null check, which makes the !! below hold. Example: a body without address and
    // isSelected leaves bits 32 and 128 set, mask 0xffffff5f, and takes the reflective path.
    if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReaderNew(
          `$type` = type,
          id = readerId,
          shortName = shortName,
          description = description,
          number = number,
          address = address,
          accessWithoutSubscription = accessWithoutSubscription,
          isSelected = isSelected!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor (the lookup is cached)
    val localConstructor: Constructor<ReaderNew> = this.constructorRef ?:
        ReaderNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The parameter types looked up above must match ReaderNew's synthetic constructor exactly:
    // boxed Int and Boolean for the nullable fields, primitive boolean for isSelected, then the
    // Int mask and the marker.
    return localConstructor.newInstance(
        type,
        readerId,
        shortName,
        description,
        number,
        address,
        accessWithoutSubscription,
        isSelected,
        mask,
        null// DefaultConstructorMarker
    )
  }

  override fun toJson(jsonWriter: JsonWriter, readerNew: ReaderNew?) {
    // A null value is passed to ErrorReporter3.fail with a message pointing to nullSafe(), and the
    // method returns without writing anything.
    if (readerNew == null) {
      ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    jsonWriter.beginObject()
    jsonWriter.name("\$type")
    stringAdapter.toJson(jsonWriter, readerNew.`$type`)
    jsonWriter.name("id")
    stringAdapter.toJson(jsonWriter, readerNew.id)
    jsonWriter.name("shortName")
    stringAdapter.toJson(jsonWriter, readerNew.shortName)
    jsonWriter.name("description")
    stringAdapter.toJson(jsonWriter, readerNew.description)
    jsonWriter.name("number")
    intAdapter.toJson(jsonWriter, readerNew.number)
    jsonWriter.name("address")
    stringAdapter.toJson(jsonWriter, readerNew.address)
    jsonWriter.name("accessWithoutSubscription")
    nullableBooleanAdapter.toJson(jsonWriter, readerNew.accessWithoutSubscription)
    jsonWriter.name("isSelected")
    booleanAdapter.toJson(jsonWriter, readerNew.isSelected)
    jsonWriter.endObject()
  }
}
