/*
 * Converts GetVisitorsRequest to and from a JSON object keyed "Criteria" and lowercase "context",
 * using Moshi's adapters for Criteria and ServiceContext. Reading uses a bit mask: each key seen
 * clears one bit. If both keys appeared the plain constructor is called; otherwise a cached
 * reflective default-arguments constructor fills in the missing property's default.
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

class GetVisitorsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetVisitorsRequest>() {
    /**
     * The order is Criteria then context, so index 0 clears bit 0 for criteria and index 1 clears
     * bit 1 for context. Matching is exact, so a capitalised "Context" is skipped as unknown.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("Criteria", "context")

    private val criteriaAdapter: JsonAdapter<Criteria?> =
        moshi.adapter<Criteria?>(Criteria::class.java, emptySet(), "criteria")
    private val contextAdapter: JsonAdapter<ServiceContext?> =
        moshi.adapter<ServiceContext?>(ServiceContext::class.java, emptySet(), "context")
    /**
     * Looked up on the first object that lacks a key, then reused; it is volatile so other threads
     * see the stored constructor.
     */
    @Volatile
    private var constructorCache: Constructor<GetVisitorsRequest>? = null

    /**
     * 40 is the character count of the label text.
     */
    override fun toString(): String = Strings.build(40, "GeneratedJsonAdapter(GetVisitorsRequest)")

    override fun fromJson(reader: JsonReader): GetVisitorsRequest {
        reader.beginObject()
        var criteria: Criteria? = null
        var context: ServiceContext? = null
        // All bits start set, and a key clears its bit even when its value is JSON null.
        var constructorMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    criteria = criteriaAdapter.fromJson(reader)
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> {
                    context = contextAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()
                }
                else -> Unit
            }
        }

        reader.endObject()
        // -4 means both bits were cleared. A body with only context gives -3 and goes through the
        // reflective constructor, so criteria takes its default.
        return if (constructorMask == -4) {
            GetVisitorsRequest(criteria, context)
        } else {
            // The parameter order is criteria then context, matching the class, followed by the
            // Int mask and the marker type of Kotlin's default-arguments constructor.
            val localConstructor: Constructor<GetVisitorsRequest> = constructorCache ?: GetVisitorsRequest::class.java
                .getDeclaredConstructor(Criteria::class.java, ServiceContext::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorCache = it
                }
            // The trailing null fills the marker parameter, and set mask bits tell the constructor
            // which arguments to replace with defaults.
            localConstructor.newInstance(criteria, context, constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetVisitorsRequest?) {
        // A null request goes to Errors.raise and the return stops anything being written.
        if (value == null) {
            Errors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("Criteria")
        criteriaAdapter.toJson(writer, value.criteria)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }
}
