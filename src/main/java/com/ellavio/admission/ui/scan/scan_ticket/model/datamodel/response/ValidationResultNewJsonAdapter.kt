/*
 * Turns a JSON object holding a nested "result" object into a ValidationResultNew and back.
 * fromJson matches names against a one-entry options table and hands the "result" value to the
 * adapter Moshi supplies for ValidationResultDataNew. It tracks in a mask whether the key was
 * present. When the key was seen, it calls the constructor directly. When it was not, a reflective
 * constructor, looked up once and cached, fills in the default.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidationResultNewJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ValidationResultNew>() {
	private val options: JsonReader.Options = JsonReader.Options.of("result")

	private val validationResultAdapter: JsonAdapter<ValidationResultDataNew?> =
		moshi.adapter(
			ValidationResultDataNew::class.java,
			emptySet(),
			"validationResult",
		)

	@Volatile
	private var constructorRef: Constructor<ValidationResultNew>? = null

	public override fun fromJson(reader: JsonReader): ValidationResultNew {
		var validationResult: ValidationResultDataNew? = null
		// An empty object {} keeps the mask at -1, so bit 0 stays set and the cached-constructor
		// path is taken with validationResult left null.
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// If "result" appears more than once, the last value read wins.
					validationResult = validationResultAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		if (mask0 == 0xfffffffe.toInt()) {
			return ValidationResultNew(
				validationResult = validationResult,
			)
		}
		// Missing fields are filled in by the synthetic defaults constructor
		val localConstructor: Constructor<ValidationResultNew> =
			constructorRef
				?: ValidationResultNew::class.java.getDeclaredConstructor(
					ValidationResultDataNew::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER,
				).also { constructorRef = it }
		return localConstructor.newInstance(
			validationResult,
			mask0,
			null,
		)
	}

	public override fun toJson(
		writer: JsonWriter,
		value: ValidationResultNew?,
	) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("result")
		validationResultAdapter.toJson(writer, value.validationResult)
		writer.endObject()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(ValidationResultNew)"
}
