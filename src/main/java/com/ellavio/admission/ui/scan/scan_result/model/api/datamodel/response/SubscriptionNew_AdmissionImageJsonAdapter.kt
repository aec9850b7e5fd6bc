/*
 * Converts SubscriptionNew.AdmissionImage to and from a JSON object with the names "bytes" and
 * "contentType", passing each value to an adapter that moshi supplies when this adapter is built.
 * fromJson accepts the names in any order and notes which ones were present. It then calls the
 * constructor with only those values, so any property missing from the JSON keeps its constructor
 * default. toJson always writes both names in the same fixed order.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.Moshi as ApiHttpClientFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class SubscriptionNew_AdmissionImageJsonAdapter(moshi: ApiHttpClientFactory) :
  JsonAdapter<SubscriptionNew.AdmissionImage>() {
  /**
   * The position of each name here is the number selectName returns and the when branches in
   * fromJson rely on it: 0 is "bytes", 1 is "contentType", and any other name gives -1, so
   * reordering this list would swap the fields.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("bytes", "contentType")

  private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> =
      moshi.adapter(ByteArray::class.java, emptySet(), "bytes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  public override fun fromJson(reader: JsonReader): SubscriptionNew.AdmissionImage {
    var bytes: ByteArray? = null
    var contentType: String? = null
    // The Set flags tell a missing name apart from one given as null, because both leave the local
    // variable null; for example {"bytes":null} sets bytesSet, so the constructor gets bytes =
    // null explicitly instead of its default.
    var bytesSet = false
    var contentTypeSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          bytes = this.nullableByteArrayAdapter.fromJson(reader)
          bytesSet = true
        }
        1 -> {
          contentType = this.nullableStringAdapter.fromJson(reader)
          contentTypeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name; otherwise the next selectName would
          // land on a value instead of a name.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned after this object, which an
    // enclosing adapter needs in order to go on reading.
    reader.endObject()
    // Properties missing from the JSON keep their constructor defaults.
    return when {
      // The four branches cover every combination of the two flags; for example
      // {"contentType":"x"} reaches the contentType-only branch, so bytes takes its constructor
      // default.
      bytesSet && contentTypeSet -> SubscriptionNew.AdmissionImage(
          bytes = bytes,
          contentType = contentType
      )
      bytesSet -> SubscriptionNew.AdmissionImage(bytes = bytes)
      contentTypeSet -> SubscriptionNew.AdmissionImage(contentType = contentType)
      else -> SubscriptionNew.AdmissionImage()
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionNew.AdmissionImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bytes")
    this.nullableByteArrayAdapter.toJson(writer, value_.bytes)
    writer.name("contentType")
    this.nullableStringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", plus 30
   * for the type name, plus 1 for ')' gives 52.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SubscriptionNew.AdmissionImage").append(')') }
}
