package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor

import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.kn4
import unnamed.tu3
import unnamed.xn1

/**
 * JSON adapter for [Settings].
 */
internal class SettingsJsonAdapter(moshi: k72) : hn1<Settings>() {
	/**
	 * Index order here must match the branch numbers in a() and the bit each branch clears in
	 * mask0.
	 */
	private val options: xn1 = xn1.a(
		"\$type",
		"subcategories",
		"subscribeMailingList",
		"priceGroups",
		"personLLVInfos",
		"personLLVTransferHistories",
		"personLLVCurrentLessonGroups",
		"personChildCareInfo",
	)

	private val nullableStringAdapter: hn1<String?> = moshi.a(
		String::class.java,
		emptySet(),
		"\$type",
	)

	private val mutableListOfAnyAdapter: hn1<List<Any>> = moshi.a(
		kn4.e(Any::class.java),
		emptySet(),
		"subcategories",
	)

	private val nullableBooleanAdapter: hn1<Boolean?> = moshi.a(
		Boolean::class.javaObjectType,
		emptySet(),
		"subscribeMailingList",
	)

	private val nullableAnyAdapter: hn1<Any?> = moshi.a(
		Any::class.java,
		emptySet(),
		"personChildCareInfo",
	)

	/**
	 * Cached after the first lookup. Concurrent readers may each look it up, and either result is
	 * stored.
	 */
	@Volatile
	private var settingsConstructor: Constructor<Settings>? = null

	@Suppress("ConstPropertyName")
	companion object {
		private const val _S_TYPE = "GeneratedJsonAdapter(Settings)"
	}

	override fun a(reader: co1): Settings {
		reader.f()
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
		while (reader.w()) {
			when (reader.W(options)) {
				-1 -> {
					// Index -1 is a key not in options, and nothing is stored for it.
					reader.X()
					reader.Z()
				}

				0 -> {
					type = nullableStringAdapter.a(reader)
					// Branch n clears bit n, so bits 0..7 track the eight properties.
					mask0 = mask0 and 0xfffffffe.toInt()
				}

				1 -> {
					subcategories = mutableListOfAnyAdapter.a(reader)
						?: throw tu3.j("subcategories", "subcategories", reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}

				2 -> {
					subscribeMailingList = nullableBooleanAdapter.a(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}

				3 -> {
					priceGroups = mutableListOfAnyAdapter.a(reader)
						?: throw tu3.j("priceGroups", "priceGroups", reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}

				4 -> {
					personLLVInfos = mutableListOfAnyAdapter.a(reader)
						?: throw tu3.j("personLLVInfos", "personLLVInfos", reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}

				5 -> {
					personLLVTransferHistories = mutableListOfAnyAdapter.a(reader)
						?: throw tu3.j(
							"personLLVTransferHistories",
							"personLLVTransferHistories",
							reader
						)
					mask0 = mask0 and 0xffffffdf.toInt()
				}

				6 -> {
					personLLVCurrentLessonGroups = mutableListOfAnyAdapter.a(reader)
						?: throw tu3.j(
							"personLLVCurrentLessonGroups",
							"personLLVCurrentLessonGroups",
							reader
						)
					mask0 = mask0 and 0xffffffbf.toInt()
				}

				7 -> {
					personChildCareInfo = nullableAnyAdapter.a(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
			}
		}
		reader.o()
		// 0xffffff00 means all eight low bits are cleared, so every key was present. The !! calls
		// cannot fail because each list branch rejects null.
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
		// When only "$type" and "subcategories" arrive, mask0 is 0xfffffffc. That constructor
		// takes the mask and uses defaults for the properties whose bits are still set.
		val localConstructor: Constructor<Settings> = this.settingsConstructor ?: Settings::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, Boolean::class.javaObjectType, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, Any::class.java, Int::class.javaPrimitiveType, tu3.c).also {
			this.settingsConstructor = it
		}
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

	/**
	 * Keys are written in the same order as options.
	 */
	override fun e(writer: do1, value_: Settings?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.h()
		writer.p("\$type")
		nullableStringAdapter.e(writer, value_.`$type`)
		writer.p("subcategories")
		mutableListOfAnyAdapter.e(writer, value_.subcategories)
		writer.p("subscribeMailingList")
		nullableBooleanAdapter.e(writer, value_.subscribeMailingList)
		writer.p("priceGroups")
		mutableListOfAnyAdapter.e(writer, value_.priceGroups)
		writer.p("personLLVInfos")
		mutableListOfAnyAdapter.e(writer, value_.personLLVInfos)
		writer.p("personLLVTransferHistories")
		mutableListOfAnyAdapter.e(writer, value_.personLLVTransferHistories)
		writer.p("personLLVCurrentLessonGroups")
		mutableListOfAnyAdapter.e(writer, value_.personLLVCurrentLessonGroups)
		writer.p("personChildCareInfo")
		nullableAnyAdapter.e(writer, value_.personChildCareInfo)
		writer.m()
	}

	override fun toString(): String {

		return _S_TYPE
	}
}
