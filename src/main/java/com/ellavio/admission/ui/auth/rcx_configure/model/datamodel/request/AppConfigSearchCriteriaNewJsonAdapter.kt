/*
 * Moshi adapter that converts AppConfigSearchCriteriaNew to and from a JSON object with one key,
 * ApplicationNames, and hands the list to a nested list-of-strings adapter. On reading, a bit mask
 * records whether the key appeared, and that choice picks either the primary constructor or a
 * defaults constructor found by reflection. On writing, the key is always emitted.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigSearchCriteriaNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppConfigSearchCriteriaNew>() {

    /**
     * Caches the defaults constructor after its first lookup; volatile so that a constructor
     * stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfigSearchCriteriaNew>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("ApplicationNames")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "applicationNames")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AppConfigSearchCriteriaNew").append(')')
    }

    override fun fromJson(reader: JsonReader): AppConfigSearchCriteriaNew {
        var applicationNames: List<String>? = null
        // Starts at -1 with every bit set, meaning each parameter still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationNames = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 0, giving -2, to mark applicationNames as supplied, even when the
                    // JSON value was null.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return AppConfigSearchCriteriaNew(
                applicationNames
            )
        } else {
            // Field absent: go through the synthetic defaults constructor so the default value applies
            val localConstructor: Constructor<AppConfigSearchCriteriaNew> = this.constructorRef ?:
            AppConfigSearchCriteriaNew::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // With mask -1, bit 0 stays set and tells the synthetic constructor to apply the
            // declared default for applicationNames. The trailing null fills the marker parameter.
            return localConstructor.newInstance(applicationNames, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigSearchCriteriaNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ApplicationNames")
        nullableListOfStringAdapter.toJson(writer, value_.applicationNames)
        writer.endObject()
    }
}
