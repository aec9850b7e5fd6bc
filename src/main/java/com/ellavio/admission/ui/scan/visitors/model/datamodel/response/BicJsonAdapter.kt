/*
 * Converts Bic to and from JSON. Strings use a String adapter, and the bank, country and bic
 * values use Moshi's Object adapter, so those values can hold any JSON shape. fromJson clears one
 * bit for each key it reads. It uses the primary constructor only when all five keys are present,
 * and otherwise uses the reflective defaults constructor cached in constructorRef.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor

import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.StringDecoder2
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Bic].
 */
internal class BicJsonAdapter(moshi: Moshi) : JsonAdapter<Bic>() {
	/**
	 * The key order sets both the index that selectName returns and the mask bit: "$type" is 1,
	 * "id" is 2, "bank" is 4, "country" is 8 and "bic" is 0x10.
	 */
	private val options: JsonReaderOptions = JsonReaderOptions.of("\$type", "id", "bank", "country", "bic")
	private val stringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "\$type")
	/**
	 * Through Moshi's Object adapter, objects are read as maps, arrays as lists and numbers as
	 * doubles, and those same types are written back.
	 */
	private val anyAdapter: JsonAdapter<Any?> =
		moshi.adapter(Any::class.java, emptySet(), "bank")

	@Volatile
	private var constructorRef: Constructor<Bic>? = null

	override fun toString(): String = StringDecoder2.withCapacity(25, "GeneratedJsonAdapter(Bic)")

	@Suppress("SpreadOperator")
	override fun fromJson(reader: JsonReader): Bic =
		try {
			// Each property read from JSON clears its bit; properties whose bit stays set take their defaults.
			var result = -1
			var `$type`: String? = null
			var id: String? = null
			var bank: Any? = null
			var country: Any? = null
			var bic: Any? = null
			reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
					(-1) -> {
						reader.skipName()
						reader.skipValue()
					}
					(0) -> {
						`$type` = stringAdapter.fromJson(reader)
						result = result and 1.inv()
					}

					(1) -> {
						id = stringAdapter.fromJson(reader)
						result = result and 2.inv()
					}

					(2) -> {
						bank = anyAdapter.fromJson(reader)
						result = result and 4.inv()
					}

					(3) -> {
						country = anyAdapter.fromJson(reader)
						result = result and 8.inv()
					}

					(4) -> {
						bic = anyAdapter.fromJson(reader)
						result = result and 0x10.inv()
					}
				}
			}
			reader.endObject()

			@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
			if (result == -32) {
				Bic(
					`$type`,
					id,
					bank,
					country,
					bic,
				)
			} else {
				var localConstructor = constructorRef
				if (localConstructor == null) {
					// The parameter list mirrors the property types, with Any mapped to Object,
					// followed by the int mask and the marker type; any mismatch makes this lookup
					// throw.
					localConstructor =
						Bic::class.java.getDeclaredConstructor(
							String::class.java,
							String::class.java,
							Any::class.java,
							Any::class.java,
							Any::class.java,
							Integer.TYPE,
							Util.DEFAULT_CONSTRUCTOR_MARKER,
						).also { constructorRef = it }
				}
				localConstructor.newInstance(
					`$type`,
					id,
					bank,
					country,
					bic,
					result,
					null,
				)
			}
		} catch (exception: Throwable) {
			throw exception
		}

	@Suppress("SpreadOperator")
	override fun toJson(out: JsonWriter, value_: Bic?) {
		@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
		if (value_ == null) {
			ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
			return
		}
		out.beginObject()
		out.name("\$type")
		stringAdapter.toJson(out, value_.`$type`)
		out.name("id")
		stringAdapter.toJson(out, value_.id)
		out.name("bank")
		// Untyped values are written back through the Object adapter, so maps and lists come out
		// as JSON objects and arrays.
		anyAdapter.toJson(out, value_.bank)
		out.name("country")
		anyAdapter.toJson(out, value_.country)
		out.name("bic")
		anyAdapter.toJson(out, value_.bic)
		out.endObject()
	}
}
