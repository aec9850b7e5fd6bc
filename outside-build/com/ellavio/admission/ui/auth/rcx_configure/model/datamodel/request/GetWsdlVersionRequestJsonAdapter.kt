/*
 * Converts GetWsdlVersionRequest to and from a two-key JSON object. The nested context and
 * criteria values are handed to adapters obtained from the Moshi instance, so criteria goes
 * through whichever adapter Moshi resolves for CriteriaRequest. fromJson skips unknown keys and
 * records in a bit mask which of the two keys appeared. The result comes from the primary
 * constructor when both keys were present, and otherwise from the reflective default-argument
 * constructor, which is cached after first use. toJson always writes both keys and rejects a null
 * top-level value.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetWsdlVersionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWsdlVersionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("context", "criteria")

    private val serviceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
            moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

    private val criteriaRequestAdapter: JsonAdapter<CriteriaRequest?> =
            moshi.adapter(CriteriaRequest::class.java, emptySet(), "criteria")

    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionRequest>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(GetWsdlVersionRequest)") }

    override fun fromJson(reader: JsonReader): GetWsdlVersionRequest {
        var context: ServiceContextRequest? = null
        var criteria: CriteriaRequest? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "context" and index 1 is "criteria", following their order in options;
            // each clears the mask bit of the same number.
            when (reader.selectName(options)) {
                0 -> {
                    context = serviceContextRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    criteria = criteriaRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 cleared, so it matches only when both keys appeared.
        // For example, a body with only "criteria" ends with mask0 at 0xfffffffd; bit 0 is still
        // set, so context takes its declared default of null through the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetWsdlVersionRequest(context, criteria)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetWsdlVersionRequest> =
            this.constructorRef ?:GetWsdlVersionRequest::class.java.getDeclaredConstructor(
        com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest::class.java,
                com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The set bits in mask0 tell the synthetic constructor which parameters take their
            // defaults, and the trailing null fills its marker parameter.
            return localConstructor.newInstance(context, criteria, mask0, null)
        }
    }

    /**
     * A null context or criteria is passed on to the writer, whose serializeNulls setting decides
     * whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value: GetWsdlVersionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        serviceContextRequestAdapter.toJson(writer, value.context)
        writer.name("criteria")
        criteriaRequestAdapter.toJson(writer, value.criteria)
        writer.endObject()
    }
}
