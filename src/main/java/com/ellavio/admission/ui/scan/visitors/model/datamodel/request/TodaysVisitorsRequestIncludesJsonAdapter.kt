/*
 * Converts TodaysVisitorsRequestIncludes to and from a JSON object with the keys "Person" and
 * "PersonBase", and one boolean adapter serves both keys. fromJson matches each key against a
 * prebuilt options table, skips keys it does not know, and throws if either flag is null or
 * absent. toJson writes both keys in a fixed order and does not accept a null value.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.StringDecoder2
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TodaysVisitorsRequestIncludes].
 */
internal class TodaysVisitorsRequestIncludesJsonAdapter(moshi: Moshi) : JsonAdapter<TodaysVisitorsRequestIncludes>() {
	/**
	 * The order here sets the indexes that selectName returns: 0 is Person and 1 is PersonBase, so
	 * reordering it would swap the branches below.
	 */
	private val options: JsonReaderOptions = JsonReaderOptions.of("Person", "PersonBase")
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.java, emptySet(), "person")

	override fun toString(): String =
		StringDecoder2.withCapacity(51, "GeneratedJsonAdapter(TodaysVisitorsRequestIncludes)")

	override fun fromJson(reader: JsonReader): TodaysVisitorsRequestIncludes {
		// Nullable locals tell a key that never appeared apart from a false value, so a missing
		// key can be reported after the loop.
		var person: Boolean? = null
		var personBase: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				(-1) -> {
					// An unknown key has both its name and its value consumed, so the reader is
					// left on the next property.
					reader.skipName()
					reader.skipValue()
				}
				(0) -> {
					person = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "Person", reader)
				}
				(1) -> {
					personBase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personBase", "PersonBase", reader)
				}
				else -> Unit
			}
		}
		reader.endObject()
		return TodaysVisitorsRequestIncludes(
			person = person ?: throw Util.missingProperty("person", "Person", reader),
			personBase = personBase ?: throw Util.missingProperty("personBase", "PersonBase", reader),
		)
	}

	override fun toJson(out: JsonWriter, value_: TodaysVisitorsRequestIncludes?) {
		@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
		if (value_ == null) {
			// A null value is not written as JSON null; the message goes to ErrorReporter3.fail,
			// and if that returns, nothing is written.
			ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
			return
		}
		out.beginObject()
		out.name("Person")
		booleanAdapter.toJson(out, value_.person)
		out.name("PersonBase")
		booleanAdapter.toJson(out, value_.personBase)
		out.endObject()
	}
}
