/*
 * Moshi adapter for FindSubscriptionResultNew. fromJson maps the keys subscriptions, succes and
 * message onto the three constructor parameters, and toJson writes them back under the same keys.
 * Missing keys fall back to the class defaults through the reflected default-argument constructor,
 * while a null list or flag is rejected.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import unnamed.ListTypes
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FindSubscriptionResultNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindSubscriptionResultNew>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of(
      "subscriptions",
      "succes",
      "message"
  )

  private val subscriptionsAdapter: JsonAdapter<List<SubscriptionNew>> =
      moshi.adapter(ListTypes.of(SubscriptionNew::class.java),
      emptySet(), "subscriptions")

  private val isSuccessAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSuccess")

  private val messageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<FindSubscriptionResultNew>? = null

  /**
   * 47 is 21 + 25 for FindSubscriptionResultNew + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FindSubscriptionResultNew").append(')') }

  override fun fromJson(reader: JsonReader): FindSubscriptionResultNew {
    reader.beginObject()
    var subscriptions: List<SubscriptionNew>? = null
    // false is only a placeholder: if the key is absent, bit 1 stays set and the constructor
    // default true is used instead.
    var isSuccess: Boolean? = false
    var message: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Only the message may be null; a null result for subscriptions or succes throws
          // unexpectedNull naming both property and key.
          subscriptions = subscriptionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isSuccess = isSuccessAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSuccess", "succes", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = messageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"message":"x"} leaves mask0 at 0xfffffffb rather than 0xfffffff8, so the
    // reflective constructor builds the object with an empty subscriptions list and isSuccess
    // true. The !! below holds because bits 0 and 1 are cleared only after non-null reads.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FindSubscriptionResultNew(
          subscriptions = subscriptions!!,
          isSuccess = isSuccess!!,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          FindSubscriptionResultNew::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
      /* subscriptions = */ subscriptions,
      /* isSuccess = */ isSuccess,
      /* message = */ message,
      /* localMask = */ mask0,
      /* localDefaultsMarker = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FindSubscriptionResultNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    subscriptionsAdapter.toJson(writer, value_.subscriptions)
    writer.name("succes")
    isSuccessAdapter.toJson(writer, value_.isSuccess)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
