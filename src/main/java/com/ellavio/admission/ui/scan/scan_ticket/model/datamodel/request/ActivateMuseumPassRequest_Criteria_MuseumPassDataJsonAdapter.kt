/*
 * Reads and writes ActivateMuseumPassRequest.Criteria.MuseumPassData as a JSON object with the
 * names "CardNumber" and "PassHolderId". A single String adapter handles both values. fromJson
 * marks each name it sees, so only a missing name takes the default "" while an explicit null is
 * kept. toJson writes both names in a fixed order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class ActivateMuseumPassRequest_Criteria_MuseumPassDataJsonAdapter(moshi: ApiHttpClientFactory) :
  JsonAdapter<ActivateMuseumPassRequest.Criteria.MuseumPassData>() {
  /**
   * Index 0 is "CardNumber" and index 1 is "PassHolderId"; the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("CardNumber", "PassHolderId")

  /**
   * Both properties are String?, so one adapter serves both. The "cardNumber" label passed to
   * moshi.adapter is used for passHolderId as well.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  public override fun fromJson(reader: JsonReader):
      ActivateMuseumPassRequest.Criteria.MuseumPassData {
    var cardNumber: String? = null
    var passHolderId: String? = null
    // The flags keep "absent" apart from "null": {"CardNumber":"123"} gives cardNumber "123" and
    // passHolderId "", while {"PassHolderId":null} gives cardNumber "" and passHolderId null.
    var cardNumberSet = false
    var passHolderIdSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          cardNumber = this.stringAdapter.fromJson(reader)
          cardNumberSet = true
        }
        1 -> {
          passHolderId = this.stringAdapter.fromJson(reader)
          passHolderIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped together with its name, so an unknown key of any shape, even a
          // nested object, is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null is kept; only a missing property takes the default.
    return ActivateMuseumPassRequest.Criteria.MuseumPassData(
        cardNumber = if (cardNumberSet) cardNumber else "",
        passHolderId = if (passHolderIdSet) passHolderId else ""
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ActivateMuseumPassRequest.Criteria.MuseumPassData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CardNumber")
    this.stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("PassHolderId")
    this.stringAdapter.toJson(writer, value_.passHolderId)
    writer.endObject()
  }

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", plus 49
   * for the type name, plus 1 for ')' gives 71.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("ActivateMuseumPassRequest.Criteria.MuseumPassData")
      append(')') }
}
