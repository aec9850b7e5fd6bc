/*
 * Reads and writes GetWsdlVersionRequest as a JSON object with keys "context" and "criteria",
 * passing each value to the adapter Moshi supplies for its type. fromJson records which keys were
 * present in a bit mask and uses the primary constructor when both were, otherwise the cached
 * Kotlin defaults constructor. toJson writes both keys in options order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetWsdlVersionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWsdlVersionRequest>() {
    /**
     * Holds the reflective defaults constructor after its first lookup, so later partial objects
     * skip the reflection; concurrent first calls may each look it up and store it.
     */
    @Suppress("UNCHECKED_CAST")
    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionRequest>? = null

    /**
     * Index 0 maps to mask bit 0 and the first constructor parameter, and index 1 maps to bit 1
     * and the second.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context", "criteria")

    private val contextAdapter: JsonAdapter<ServiceContextRequest> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

    private val criteriaAdapter: JsonAdapter<CriteriaRequest> =
        moshi.adapter(CriteriaRequest::class.java, emptySet(), "criteria")

    override fun fromJson(reader: JsonReader): GetWsdlVersionRequest {
        // A set bit marks a property that was absent and takes its default value.
        var mask = -1
        reader.beginObject()

        var context: ServiceContextRequest? = null
        var criteria: CriteriaRequest? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    context = contextAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    criteria = criteriaAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both keys present clears bits 0 and 1, leaving 0xFFFFFFFC; a body with only "context"
        // leaves 0xFFFFFFFD and takes the defaults branch, so criteria gets its default null.
        return if (mask == 0xFFFFFFFC.toInt()) {
            GetWsdlVersionRequest(
                context = context,
                criteria = criteria,
            )
        } else {
            val localConstructorRef = constructorRef
                ?: GetWsdlVersionRequest::class.java.getDeclaredConstructor(
                    ServiceContextRequest::class.java,
                    CriteriaRequest::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }

            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, and the final null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            localConstructorRef.newInstance(
                context,
                criteria,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetWsdlVersionRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value.context)

        writer.name("criteria")
        criteriaAdapter.toJson(writer, value.criteria)

        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter").append('(').append("GetWsdlVersionRequest").append(')') }
}
