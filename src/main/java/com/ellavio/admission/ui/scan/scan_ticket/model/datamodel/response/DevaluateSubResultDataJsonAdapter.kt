/*
 * Converts DevaluateSubResultData to and from JSON. It maps the keys devaluateSubscriptionState
 * and subscriptionWithInvalidityReasons onto devalSubState and invalidReason, and the other keys
 * onto same-named properties. fromJson reads keys in any order, hands each value to a per-field
 * adapter held in a property, and clears one mask bit for each key it sees. With all five keys
 * present it calls the constructor directly; otherwise it calls Kotlin's default-argument
 * constructor through reflection, so missing fields get their declared defaults.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DevaluateSubResultDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DevaluateSubResultData>() {
  /**
   * The indexes returned by selectName follow this order, so the when branches in fromJson must
   * stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("devaluateSubscriptionState",
      "message", "subscriptions", "cultureEventInfo", "subscriptionWithInvalidityReasons")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "devalSubState")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val listOfSubscriptionNewAdapter: JsonAdapter<List<SubscriptionNew?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionNew::class.java),
      emptySet(), "subscriptions")

  private val nullableCultureEventInfoAdapter: JsonAdapter<DevaluateSubResultData.CultureEventInfo?>
      = moshi.adapter(DevaluateSubResultData.CultureEventInfo::class.java, emptySet(),
      "cultureEventInfo")

  private val listOfSubscriptionWithInvalidityReasonsNewAdapter:
      JsonAdapter<List<SubscriptionWithInvalidityReasonsNew>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionWithInvalidityReasonsNew::class.java), emptySet(), "invalidReason")

  /**
   * Holds the default-argument constructor after its first reflective lookup, so later partial
   * objects reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<DevaluateSubResultData>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DevaluateSubResultData").append(')')
  }

  override fun fromJson(reader: JsonReader): DevaluateSubResultData? {
    var devalSubState: Int? = null
    var message: String? = null
    var subscriptions: List<SubscriptionNew?>? = null
    var cultureEventInfo: DevaluateSubResultData.CultureEventInfo? = null
    var invalidReason: List<SubscriptionWithInvalidityReasonsNew>? = null
    // Starts with all bits set. Bit i is cleared when the key at options index i is read, and a
    // bit still set tells the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so the name and then its
          // value are skipped explicitly.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          devalSubState = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // An explicit JSON null here throws, unlike the nullable fields; a missing key falls
          // back to the default instead.
          subscriptions = listOfSubscriptionNewAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)

          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          cultureEventInfo = nullableCultureEventInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          invalidReason = listOfSubscriptionWithInvalidityReasonsNewAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("invalidReason", "subscriptionWithInvalidityReasons", reader)

          mask0 = mask0 and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits cleared, meaning every key was read. The non-null
    // assertions hold because both list branches throw on null. Input with only message gives
    // 0xfffffffd and fails this test.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DevaluateSubResultData(
          devalSubState = devalSubState,
          message = message,

          subscriptions = subscriptions!!,

          cultureEventInfo = cultureEventInfo,
          invalidReason = invalidReason!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<DevaluateSubResultData> = this.constructorRef ?:
          DevaluateSubResultData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, List::class.java, DevaluateSubResultData.CultureEventInfo::class.java,
          List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also {
        this.constructorRef = it
      }
      // The mask is passed as it is. With only message present, bits 0, 2, 3 and 4 stay set, so
      // devalSubState and cultureEventInfo default to null and both lists default to empty, and
      // the nulls passed for those slots are ignored.
      return localConstructor.newInstance(
          devalSubState,
          message,
          subscriptions,
          cultureEventInfo,
          invalidReason,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DevaluateSubResultData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devaluateSubscriptionState")
    nullableIntAdapter.toJson(writer, value_.devalSubState)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("subscriptions")
    listOfSubscriptionNewAdapter.toJson(writer, value_.subscriptions)
    writer.name("cultureEventInfo")
    nullableCultureEventInfoAdapter.toJson(writer, value_.cultureEventInfo)
    writer.name("subscriptionWithInvalidityReasons")
    listOfSubscriptionWithInvalidityReasonsNewAdapter.toJson(writer, value_.invalidReason)
    writer.endObject()
  }
}
