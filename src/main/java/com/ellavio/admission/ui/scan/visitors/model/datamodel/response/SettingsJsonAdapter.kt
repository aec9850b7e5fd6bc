/*
 * Converts Settings objects to and from JSON objects through Moshi, handing each field to a
 * per-type adapter that is built once from the Moshi instance. fromJson reads names in any order
 * and matches them against a fixed options list. For each property it finds, it clears one bit of
 * a mask. If all eight were present, it calls the Settings constructor directly. Otherwise it
 * falls back to a reflectively found default-argument constructor, cached in a volatile field.
 * toJson writes all eight properties in a fixed order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import unnamed.JsonTypes
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1

/**
 * JSON adapter for [Settings].
 */
internal class SettingsJsonAdapter(moshi: k72) : hn1<Settings>() {
	/**
	 * The order of these names sets the indexes that selectName returns, and the when branches in
	 * fromJson depend on them, so reordering would put values into the wrong properties.
	 */
	private val options: xn1 = xn1.of(
		"\$type",
		"subcategories",
		"subscribeMailingList",
		"priceGroups",
		"personLLVInfos",
		"personLLVTransferHistories",
		"personLLVCurrentLessonGroups",
		"personChildCareInfo",
	)

	private val nullableStringAdapter: hn1<String?> = moshi.adapter(
		String::class.java,
		emptySet(),
		"\$type",
	)

	/**
	 * All five list properties share this one adapter. It may return null for a JSON null, and
	 * fromJson rejects that for every list.
	 */
	private val mutableListOfAnyAdapter: hn1<List<Any>> = moshi.adapter(
		JsonTypes.listOf(Any::class.java),
		emptySet(),
		"subcategories",
	)

	private val nullableBooleanAdapter: hn1<Boolean?> = moshi.adapter(
		Boolean::class.javaObjectType,
		emptySet(),
		"subscribeMailingList",
	)

	private val nullableAnyAdapter: hn1<Any?> = moshi.adapter(
		Any::class.java,
		emptySet(),
		"personChildCareInfo",
	)

	/**
	 * Volatile so a constructor found on one thread is visible to others. A race only repeats the
	 * lookup of the same constructor.
	 */
	@Volatile
	private var settingsConstructor: Constructor<Settings>? = null

	@Suppress("ConstPropertyName")
	companion object {
		private const val _S_TYPE = "GeneratedJsonAdapter(Settings)"
	}

	override fun fromJson(reader: co1): Settings {
		reader.beginObject()
		// Each bit still set marks a property left at its default value.
		var mask0 = -1
		var type: String? = null
		var subcategories: List<Any>? = null
		var subscribeMailingList: Boolean? = null
		var priceGroups: List<Any>? = null
		var personLLVInfos: List<Any>? = null
		var personLLVTransferHistories: List<Any>? = null
		var personLLVCurrentLessonGroups: List<Any>? = null
		var personChildCareInfo: Any? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown names are skipped together with their values, so extra JSON keys are
					// ignored.
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					type = nullableStringAdapter.fromJson(reader)
					// Starting from -1, this AND leaves 0xfffffffe, which marks $type as supplied
					// even when its JSON value was null.
					mask0 = mask0 and 0xfffffffe.toInt()
				}

				1 -> {
					subcategories = mutableListOfAnyAdapter.fromJson(reader)
						?: throw tu3.unexpectedNull("subcategories", "subcategories", reader)
					// A present but null list has already thrown above, so a cleared list bit
					// always means a non-null value.
					mask0 = mask0 and 0xfffffffd.toInt()
				}

				2 -> {
					subscribeMailingList = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}

				3 -> {
					priceGroups = mutableListOfAnyAdapter.fromJson(reader)
						?: throw tu3.unexpectedNull("priceGroups", "priceGroups", reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}

				4 -> {
					personLLVInfos = mutableListOfAnyAdapter.fromJson(reader)
						?: throw tu3.unexpectedNull("personLLVInfos", "personLLVInfos", reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}

				5 -> {
					personLLVTransferHistories = mutableListOfAnyAdapter.fromJson(reader)
						?: throw tu3.unexpectedNull(
							"personLLVTransferHistories",
							"personLLVTransferHistories",
							reader
						)
					mask0 = mask0 and 0xffffffdf.toInt()
				}

				6 -> {
					personLLVCurrentLessonGroups = mutableListOfAnyAdapter.fromJson(reader)
						?: throw tu3.unexpectedNull(
							"personLLVCurrentLessonGroups",
							"personLLVCurrentLessonGroups",
							reader
						)
					mask0 = mask0 and 0xffffffbf.toInt()
				}

				7 -> {
					personChildCareInfo = nullableAnyAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
			}
		}
		reader.endObject()
		// Once all eight properties are seen, bits 0 to 7 are cleared, leaving 0xffffff00. For
		// example, if only priceGroups is missing, bit 3 stays set, giving 0xffffff08, and the
		// reflective path runs instead. The !! below cannot fail here.
		if (mask0 == 0xffffff00.toInt()) {
			return Settings(
				`$type` = type,
				subcategories = subcategories!!,
				subscribeMailingList = subscribeMailingList,
				priceGroups = priceGroups!!,
				personLLVInfos = personLLVInfos!!,
				personLLVTransferHistories = personLLVTransferHistories!!,
				personLLVCurrentLessonGroups = personLLVCurrentLessonGroups!!,
				personChildCareInfo = personChildCareInfo,
			)
		}
		// Looks up Kotlin's default-argument constructor, which takes the eight values plus an int
		// mask and a marker argument. Each set bit makes the declared default replace the value
		// passed for that parameter.
		val localConstructor: Constructor<Settings> = this.settingsConstructor ?: Settings::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, Boolean::class.javaObjectType, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, Any::class.java, Int::class.javaPrimitiveType, tu3.DEFAULT_CONSTRUCTOR_MARKER).also {
			this.settingsConstructor = it
		}
		// Missing properties are passed as null, and their set mask bits make Settings use its
		// defaults instead.
		val instance = localConstructor.newInstance(
			type,
			subcategories,
			subscribeMailingList,
			priceGroups,
			personLLVInfos,
			personLLVTransferHistories,
			personLLVCurrentLessonGroups,
			personChildCareInfo,
			mask0,
			null,
		)
		return instance
	}

	override fun toJson(writer: do1, value_: Settings?) {
		// Null is refused rather than written, so a nullable Settings needs a wrapping adapter.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Every property is written on each call, in the same order as the options list, even when
		// it still holds its default.
		writer.name("\$type")
		nullableStringAdapter.toJson(writer, value_.`$type`)
		writer.name("subcategories")
		mutableListOfAnyAdapter.toJson(writer, value_.subcategories)
		writer.name("subscribeMailingList")
		nullableBooleanAdapter.toJson(writer, value_.subscribeMailingList)
		writer.name("priceGroups")
		mutableListOfAnyAdapter.toJson(writer, value_.priceGroups)
		writer.name("personLLVInfos")
		mutableListOfAnyAdapter.toJson(writer, value_.personLLVInfos)
		writer.name("personLLVTransferHistories")
		mutableListOfAnyAdapter.toJson(writer, value_.personLLVTransferHistories)
		writer.name("personLLVCurrentLessonGroups")
		mutableListOfAnyAdapter.toJson(writer, value_.personLLVCurrentLessonGroups)
		writer.name("personChildCareInfo")
		nullableAnyAdapter.toJson(writer, value_.personChildCareInfo)
		writer.endObject()
	}

	override fun toString(): String {

		// Returns a fixed label naming Settings rather than any state of this adapter.
		return _S_TYPE
	}
}
