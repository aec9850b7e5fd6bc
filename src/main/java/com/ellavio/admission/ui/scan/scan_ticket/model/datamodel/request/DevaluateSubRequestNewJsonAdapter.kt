/*
 * Converts DevaluateSubRequestNew to and from JSON under the keys context and
 * devaluateSubscriptionCriteria. Each value goes to the adapter Moshi supplies for its type, so
 * the nested criteria pass through the DevaluateSubCriteriaNew adapter. fromJson marks each key it
 * read in a bitmask. With both keys present it calls the constructor directly; otherwise a cached
 * reflective default-argument constructor fills the absent ones. toJson writes both keys in the
 * same order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1
import java.lang.reflect.Constructor

class DevaluateSubRequestNewJsonAdapter(moshi: k72) : hn1<DevaluateSubRequestNew>() {

    // Alias names in the JSON
    private val options: xn1 = xn1.of("context", "devaluateSubscriptionCriteria")

    // Adapters for parameters
    private val nullableServiceContextRequestAdapter: hn1<ServiceContextRequest?> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")
    private val nullableDevaluateSubCriteriaNewAdapter: hn1<DevaluateSubCriteriaNew?> =
        moshi.adapter(DevaluateSubCriteriaNew::class.java, emptySet(), "devaluateSubCriteria")

    @Volatile
    private var constructorCache: Constructor<DevaluateSubRequestNew>? = null

    override fun fromJson(reader: co1): DevaluateSubRequestNew? {
        var serviceContextRequest: ServiceContextRequest? = null
        var devaluateSubCriteria: DevaluateSubCriteriaNew? = null

        // One bit per property, cleared when the property is read
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A key present with JSON null still clears its bit. An explicit null and an absent
            // key therefore both end as null: the first directly, the second through the declared
            // null default.
            when (reader.selectName(options)) {
                0 -> {
                    serviceContextRequest = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    devaluateSubCriteria = nullableDevaluateSubCriteriaNewAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 means both bits were cleared. With only context present the mask is -1 and not 1 =
        // -2, and devaluateSubCriteria comes from its default.
        return if (mask == -4) {
            DevaluateSubRequestNew(serviceContextRequest, devaluateSubCriteria)
        } else {
            val constructor = constructorCache ?: DevaluateSubRequestNew::class.java.getDeclaredConstructor(
                ServiceContextRequest::class.java, DevaluateSubCriteriaNew::class.java, Int::class.javaPrimitiveType, tu3.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            constructor.newInstance(serviceContextRequest, devaluateSubCriteria, mask, null)
        }
    }

    override fun toJson(writer: do1, value: DevaluateSubRequestNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("context"); nullableServiceContextRequestAdapter.toJson(writer, value.context)
        writer.name("devaluateSubscriptionCriteria"); nullableDevaluateSubCriteriaNewAdapter.toJson(writer, value.devaluateSubCriteria)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 prefix characters, 22 of the class name and one parenthesis.
     */
    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("DevaluateSubRequestNew").append(')')
        .toString()
}
