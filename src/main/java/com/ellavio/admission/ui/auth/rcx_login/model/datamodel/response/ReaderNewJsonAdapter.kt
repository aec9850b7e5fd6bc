/*
 * Converts ReaderNew to and from JSON for Moshi, one property at a time. fromJson matches each key
 * against the fixed options list and reads it with the adapter for its type. For every key it
 * sees, it clears that key's bit in mask0. After the object closes, the mask chooses between the
 * plain constructor and a reflective call to the defaults constructor, which is cached in
 * constructorRef. toJson writes the properties under the same keys, in the same order as options.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReaderNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReaderNew>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so the two must stay in
   * step. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type", "id", "shortName",
      "description", "number", "address", "accessWithoutSubscription", "isSelected")

  /**
   * This one String adapter is shared by all five string properties. The third argument only names
   * the property for messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "\$type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "number")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "accessWithoutSubscription")

  /**
   * This is a non-null Boolean target, but the adapter can still yield null for a JSON null, which
   * fromJson turns into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  /**
   * Volatile makes a cached constructor visible to other threads. Threads that race before it is
   * set each look it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReaderNew>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReaderNew)"

  override fun fromJson(reader: JsonReader): ReaderNew {
    var type: String? = null
    var id: String? = null
    var shortName: String? = null
    var description: String? = null
    var number: Int? = null
    var address: String? = null
    var accessWithoutSubscription: Boolean? = null
    var isSelected: Boolean = false
    // All bits start set, and bit i is cleared when the key at options index i is read. For
    // example, JSON with only id and number leaves -1 and ~0x2 and ~0x10, which is 0xFFFFFFED.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // $type
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // shortName
          shortName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // number
          number = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // address
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // accessWithoutSubscription
          accessWithoutSubscription = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // isSelected
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra server fields do not
          // fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF00 means all eight low bits are cleared, so every property was present and no
    // default is needed.
    return if (mask0 == 0xFFFFFF00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReaderNew(
          `$type` = type,
          id = id,
          shortName = shortName,
          description = description,
          number = number,
          address = address,
          accessWithoutSubscription = accessWithoutSubscription,
          isSelected = isSelected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ReaderNew> = this.constructorRef ?:
          ReaderNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells this constructor which parameters take their declared defaults: a still-set
      // bit means the key was absent. The trailing null fills the marker parameter that appears
      // only in the lookup signature.
      localConstructor.newInstance(
          type,
          id,
          shortName,
          description,
          number,
          address,
          accessWithoutSubscription,
          isSelected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ReaderNew?) {
    if (value == null) {
      // A null value is refused here rather than written, so callers that need nulls must use the
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$type")
    nullableStringAdapter.toJson(writer, value.`$type`)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("shortName")
    nullableStringAdapter.toJson(writer, value.shortName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("accessWithoutSubscription")
    nullableBooleanAdapter.toJson(writer, value.accessWithoutSubscription)
    writer.name("isSelected")
    // isSelected goes through the plain Boolean adapter because the property is never null.
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
