/*
 * Converts GetReaderSummaryRequest to and from a JSON object keyed "Context" and "Criteria",
 * passing each value to Moshi's adapters for ServiceContext and Criteria. fromJson tracks which
 * keys appeared in a two-bit mask. If both appeared it uses the plain constructor; otherwise it
 * uses a cached reflective default-arguments constructor so the missing one takes the class
 * default.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import unnamed.Errors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Strings
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReaderSummaryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetReaderSummaryRequest>() {
    /**
     * selectName returns 0 for Context and 1 for Criteria, and those indices are also the mask
     * bits cleared below.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("Context", "Criteria")

    private val contextAdapter: JsonAdapter<ServiceContext?> = moshi.adapter<ServiceContext?>(
        ServiceContext::class.java,
        emptySet(), "context")

    private val criteriaAdapter: JsonAdapter<Criteria?> =
        moshi.adapter<Criteria?>(Criteria::class.java, emptySet(), "criteria")

    /**
     * Looked up on the first object that lacks a key, then reused.
     */
    @Volatile
    private var constructorCache: Constructor<GetReaderSummaryRequest>? = null

    /**
     * 45 is the character count of the label text.
     */
    override fun toString(): String = Strings.build(45, "GeneratedJsonAdapter(GetReaderSummaryRequest)")

    override fun fromJson(reader: JsonReader): GetReaderSummaryRequest {
        reader.beginObject()
        var context: ServiceContext? = null
        var criteria: Criteria? = null
        // All bits start set; clearing bit 0 or bit 1 records that Context or Criteria was
        // present, even when its value is JSON null.
        var constructorMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    context = contextAdapter.fromJson(reader)
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> {
                    criteria = criteriaAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()
                }
                else -> Unit
            }
        }

        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both keys appeared.
        if (constructorMask == -4) {
            return GetReaderSummaryRequest(context, criteria)
        } else {
            // The types are the two properties in order, followed by the Int mask and the marker
            // that select Kotlin's default-arguments constructor.
            val localConstructor: Constructor<GetReaderSummaryRequest> = constructorCache ?: GetReaderSummaryRequest::class.java.getDeclaredConstructor(ServiceContext::class.java, Criteria::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // For JSON holding only Context the mask is -2, so bit 1 stays set and criteria gets
            // the class default; the trailing null fills the marker slot.
            return localConstructor.newInstance(context, criteria, constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetReaderSummaryRequest?) {
        // A null request goes to Errors.raise and nothing is written for it.
        if (value == null) {
            Errors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("Context")
        contextAdapter.toJson(writer, value.context)
        writer.name("Criteria")
        criteriaAdapter.toJson(writer, value.criteria)
        writer.endObject()
    }
}
