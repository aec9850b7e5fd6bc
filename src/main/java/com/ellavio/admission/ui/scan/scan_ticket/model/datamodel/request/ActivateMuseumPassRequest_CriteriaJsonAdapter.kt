/*
 * Reads and writes ActivateMuseumPassRequest.Criteria as a JSON object with the names "MuseumPass"
 * and "SubscriptionId". The nested pass object goes to the adapter moshi supplies for
 * MuseumPassData, and the id goes to a String adapter. fromJson records which names appeared, so
 * only missing names fall back to the class defaults: an empty MuseumPassData() and "". toJson
 * writes both names in a fixed order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class ActivateMuseumPassRequest_CriteriaJsonAdapter(moshi: ApiHttpClientFactory) :
  JsonAdapter<ActivateMuseumPassRequest.Criteria>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("MuseumPass", "SubscriptionId")

  /**
   * "museumPass" is the Kotlin property name passed to moshi.adapter, not the JSON name, which is
   * "MuseumPass".
   */
  private val museumPassAdapter:
      JsonAdapter<ActivateMuseumPassRequest.Criteria.MuseumPassData?> =
      moshi.adapter(ActivateMuseumPassRequest.Criteria.MuseumPassData::class.java, emptySet(),
      "museumPass")

  private val subscriptionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscriptionId")

  public override fun fromJson(reader: JsonReader): ActivateMuseumPassRequest.Criteria {
    var museumPass: ActivateMuseumPassRequest.Criteria.MuseumPassData? = null
    var subscriptionId: String? = null
    // Both fields have non-null defaults, so each one needs a flag: without it a missing name and
    // an explicit null would both come out as null instead of the default.
    var museumPassSet = false
    var subscriptionIdSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          museumPass = this.museumPassAdapter.fromJson(reader)
          museumPassSet = true
        }
        1 -> {
          subscriptionId = this.subscriptionIdAdapter.fromJson(reader)
          subscriptionIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with its name so that the next loop pass starts at a name.
          reader.skipValue()
        }
      }
    }
    // For example, {} gives Criteria(MuseumPassData("", ""), ""), while
    // {"MuseumPass":null,"SubscriptionId":"7"} gives museumPass = null and subscriptionId = "7".
    reader.endObject()
    // An explicit null is kept; only a missing property takes the default.
    return ActivateMuseumPassRequest.Criteria(
        museumPass = if (museumPassSet) museumPass
            else ActivateMuseumPassRequest.Criteria.MuseumPassData(),
        subscriptionId = if (subscriptionIdSet) subscriptionId else ""
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivateMuseumPassRequest.Criteria?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MuseumPass")
    this.museumPassAdapter.toJson(writer, value_.museumPass)
    writer.name("SubscriptionId")
    this.subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", plus 34
   * for the type name, plus 1 for ')' gives 56.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ActivateMuseumPassRequest.Criteria").append(')') }
}
