/*
 * Converts AppConfigSearchCriteriaNew to and from a JSON object that has a single ApplicationNames
 * list, using a Moshi list-of-strings adapter. fromJson records in a mask whether the key
 * appeared, then uses either the primary constructor or the reflective defaults constructor.
 * toJson always writes the key.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker


class AppConfigSearchCriteriaNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigSearchCriteriaNew>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ApplicationNames")

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet<Annotation>(), "applicationNames")

    /**
     * Cached after the first reflective lookup; volatile so that other threads see the cached
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfigSearchCriteriaNew>? = null

    override fun fromJson(reader: JsonReader): AppConfigSearchCriteriaNew {
        reader.beginObject()
        var applicationNames: List<String>? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so an explicit JSON null is kept, since the
                    // property is nullable.
                    applicationNames = listOfStringAdapter.fromJson(reader)
                    // With one property, assigning the cleared-bit value directly has the same
                    // effect as clearing bit 0 of -1.
                    mask = 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()
        // Reached only when the key appeared, even with a null value; a missing key leaves mask at
        // -1.
        if (mask == 0xfffffffe.toInt()) {
            // All properties were present.
            return AppConfigSearchCriteriaNew(
                applicationNames)
        }

        // Some properties were absent; the synthetic constructor fills in their default values.
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            localConstructorRef = AppConfigSearchCriteriaNew::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            this.constructorRef = localConstructorRef
        }

        // A mask of -1 keeps bit 0 set, so the constructor uses the default and applicationNames
        // ends up null, the same result as an explicit null.
        val instance = localConstructorRef.newInstance(applicationNames, mask, null)


        return instance
    }

    override fun toJson(writer: JsonWriter, value: AppConfigSearchCriteriaNew?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ApplicationNames")
        listOfStringAdapter.toJson(writer, value.applicationNames)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AppConfigSearchCriteriaNew" + ")"
    }
}
