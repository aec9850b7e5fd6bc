/*
 * Reads and writes ActivateMuseumPassRequest as a JSON object with the names "context" and
 * "Criteria", passing the nested values to adapters that moshi supplies for their types. fromJson
 * leaves context null when it is absent. It tracks Criteria with a flag, so a missing Criteria
 * becomes a fresh Criteria() while an explicit null stays null. toJson writes both names in a
 * fixed order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class ActivateMuseumPassRequestJsonAdapter(moshi: ApiHttpClientFactory) :
  JsonAdapter<ActivateMuseumPassRequest>() {
  /**
   * selectName matches names exactly, so a key spelled "criteria" in lowercase would get -1 and be
   * skipped rather than read.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("context", "Criteria")

  private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
      moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

  /**
   * The string "criteria" passed here is the Kotlin property name; the JSON name is "Criteria", as
   * given in options and in toJson.
   */
  private val criteriaAdapter: JsonAdapter<ActivateMuseumPassRequest.Criteria?> =
      moshi.adapter(ActivateMuseumPassRequest.Criteria::class.java, emptySet(), "criteria")

  public override fun fromJson(reader: JsonReader): ActivateMuseumPassRequest {
    var context: ServiceContextRequest? = null
    var criteria: ActivateMuseumPassRequest.Criteria? = null
    // context needs no flag, because its default is null, the same value its local starts with, so
    // a missing context and an explicit null give the same result.
    var criteriaSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> context = this.nullableServiceContextRequestAdapter.fromJson(reader)
        1 -> {
          criteria = this.criteriaAdapter.fromJson(reader)
          criteriaSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped together with its name, so the reader stays on the boundary
          // between properties.
          reader.skipValue()
        }
      }
    }
    // For example, an object holding only "context" builds criteria = Criteria() with an empty
    // MuseumPassData and a SubscriptionId of "", while {"Criteria":null} builds criteria = null.
    reader.endObject()
    // An explicit null is kept; only a missing property takes the default.
    return ActivateMuseumPassRequest(
        context = context,
        criteria = if (criteriaSet) criteria else ActivateMuseumPassRequest.Criteria()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivateMuseumPassRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    this.nullableServiceContextRequestAdapter.toJson(writer, value_.context)
    writer.name("Criteria")
    this.criteriaAdapter.toJson(writer, value_.criteria)
    writer.endObject()
  }

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", plus 25
   * for the type name, plus 1 for ')' gives 47.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ActivateMuseumPassRequest").append(')') }
}
