/*
 * Turns a JSON object into a ValidationResultDataNew and back, using only the "isValid" key.
 * fromJson matches each name against a one-entry options table and records in a bit mask which
 * fields arrived. It calls the plain constructor when every field was seen. Otherwise it uses a
 * reflective constructor, looked up once and cached, that applies the defaults for the missing
 * fields. toJson writes the single key back.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidationResultDataNewJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ValidationResultDataNew>() {
	private val options: JsonReader.Options = JsonReader.Options.of("isValid")

	private val booleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(
			Boolean::class.javaObjectType,
			emptySet(),
			"isValid",
		)

	@Volatile
	private var constructorRef: Constructor<ValidationResultDataNew>? = null

	public override fun fromJson(reader: JsonReader): ValidationResultDataNew {
		var isValid: Boolean? = null
		// Bit 0 starts set and is cleared once "isValid" is read; for example, {"isValid":true}
		// turns -1 into 0xfffffffe, which is -2.
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					isValid = booleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}

				-1 -> {
					// Unknown keys and their values are skipped, so extra fields in the response
					// do not make parsing fail.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		if (mask0 == 0xfffffffe.toInt()) {
			return ValidationResultDataNew(
				isValid = isValid,
			)
		}
		// Missing fields are filled in by the synthetic defaults constructor
		val localConstructor: Constructor<ValidationResultDataNew> =
			constructorRef
				?: ValidationResultDataNew::class.java.getDeclaredConstructor(
					Boolean::class.javaObjectType,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER,
				).also { constructorRef = it }
		return localConstructor.newInstance(
			isValid,
			mask0,
			null,
		)
	}

	public override fun toJson(
		writer: JsonWriter,
		value: ValidationResultDataNew?,
	) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("isValid")
		booleanAdapter.toJson(writer, value.isValid)
		writer.endObject()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(ValidationResultDataNew)"
}
