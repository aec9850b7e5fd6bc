/*
 * Converts Address to and from JSON, with every one of its eight keys optional and nullable.
 * fromJson tracks which keys it has seen in an int bitmask. When all eight keys are present, it
 * calls the primary constructor directly. Otherwise it calls, by reflection, the defaults
 * constructor generated by Kotlin and caches that constructor in constructorRef for later calls.
 * toJson writes the fields back in the same key order.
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
 * JSON adapter for [Address].
 */
internal class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
	/**
	 * Each index in this table is also a bit position in the mask: index 0 ("$type") is bit 1, and
	 * index 7 ("locationName") is bit 0x80.
	 */
	private val options: JsonReaderOptions =
		JsonReaderOptions.of("\$type", "box", "country", "number", "street", "town", "zipCode", "locationName")
	private val stringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "\$type")

	/**
	 * Volatile makes the cached constructor visible to other threads. Two threads that race may
	 * both look it up, but they store the same constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<Address>? = null

	override fun toString(): String = StringDecoder2.withCapacity(29, "GeneratedJsonAdapter(Address)")

	@Suppress("SpreadOperator")
	override fun fromJson(reader: JsonReader): Address =
		try {
			// Each property read from JSON clears its bit; properties whose bit stays set take their defaults.
			var result = -1
			var `$type`: String? = null
			var box: String? = null
			var country: String? = null
			var number: String? = null
			var street: String? = null
			var town: String? = null
			var zipCode: String? = null
			var locationName: String? = null
			reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
					(-1) -> {
						reader.skipName()
						reader.skipValue()
					}
					(0) -> {
						// A key that is present with a JSON null still clears its bit, so the
						// field is set to null explicitly rather than by default. The result is
						// the same here because every default is also null.
						`$type` = stringAdapter.fromJson(reader)
						result = result and 1.inv()
					}

					(1) -> {
						box = stringAdapter.fromJson(reader)
						result = result and 2.inv()
					}

					(2) -> {
						country = stringAdapter.fromJson(reader)
						result = result and 4.inv()
					}

					(3) -> {
						number = stringAdapter.fromJson(reader)
						result = result and 8.inv()
					}

					(4) -> {
						street = stringAdapter.fromJson(reader)
						result = result and 0x10.inv()
					}

					(5) -> {
						town = stringAdapter.fromJson(reader)
						result = result and 0x20.inv()
					}

					(6) -> {
						zipCode = stringAdapter.fromJson(reader)
						result = result and 0x40.inv()
					}

					(7) -> {
						locationName = stringAdapter.fromJson(reader)
						result = result and 0x80.inv()
					}
				}
			}
			reader.endObject()

			@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
			if (result == -256) {
				Address(
					`$type`,
					box,
					country,
					number,
					street,
					town,
					zipCode,
					locationName,
				)
			} else {
				// The Kotlin defaults constructor takes the eight properties, then the int mask,
				// then a marker parameter, so the parameter types must match that layout exactly.
				var localConstructor = constructorRef
				if (localConstructor == null) {
					localConstructor =
						Address::class.java.getDeclaredConstructor(
							String::class.java,
							String::class.java,
							String::class.java,
							String::class.java,
							String::class.java,
							String::class.java,
							String::class.java,
							String::class.java,
							Integer.TYPE,
							Util.DEFAULT_CONSTRUCTOR_MARKER,
						).also { constructorRef = it }
				}
				// The trailing null fills the marker parameter, and the mask tells the constructor
				// which arguments to replace with their defaults.
				localConstructor.newInstance(
					`$type`,
					box,
					country,
					number,
					street,
					town,
					zipCode,
					locationName,
					result,
					null,
				)
			}
		} catch (exception: Throwable) {
			throw exception
		}

	@Suppress("SpreadOperator")
	override fun toJson(out: JsonWriter, value_: Address?) {
		@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
		if (value_ == null) {
			ErrorReporter3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
			return
		}
		out.beginObject()
		// Null fields are passed on to the writer; whether their keys appear in the output depends
		// on the writer's serializeNulls setting.
		out.name("\$type")
		stringAdapter.toJson(out, value_.`$type`)
		out.name("box")
		stringAdapter.toJson(out, value_.box)
		out.name("country")
		stringAdapter.toJson(out, value_.country)
		out.name("number")
		stringAdapter.toJson(out, value_.number)
		out.name("street")
		stringAdapter.toJson(out, value_.street)
		out.name("town")
		stringAdapter.toJson(out, value_.town)
		out.name("zipCode")
		stringAdapter.toJson(out, value_.zipCode)
		out.name("locationName")
		stringAdapter.toJson(out, value_.locationName)
		out.endObject()
	}
}
