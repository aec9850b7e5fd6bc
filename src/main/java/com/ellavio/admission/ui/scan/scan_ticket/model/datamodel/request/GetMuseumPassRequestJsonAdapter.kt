/*
 * Converts GetMuseumPassRequest to and from JSON under the keys context and Criteria, using
 * Moshi-supplied adapters for ServiceContextRequest and the nested Criteria. fromJson records the
 * keys it read in a bitmask. With both keys present it calls the constructor; otherwise it calls
 * the cached default-argument constructor found by reflection, so absent properties take their
 * declared defaults. toJson writes both keys in order.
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

class GetMuseumPassRequestJsonAdapter(moshi: k72) : hn1<GetMuseumPassRequest>() {

    // Alias names in the JSON
    private val options: xn1 = xn1.of("context", "Criteria")

    // Adapters for parameters
    private val nullableServiceContextRequestAdapter: hn1<ServiceContextRequest?> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")
    private val criteriaAdapter: hn1<GetMuseumPassRequest.Criteria?> =
        moshi.adapter(GetMuseumPassRequest.Criteria::class.java, emptySet(), "criteria")

    @Volatile
    private var constructorCache: Constructor<GetMuseumPassRequest>? = null

    override fun fromJson(reader: co1): GetMuseumPassRequest? {
        var serviceContextRequest: ServiceContextRequest? = null
        var criteria: GetMuseumPassRequest.Criteria? = null

        // One bit per property, cleared when the property is read
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Reading Criteria clears bit 1 even when its value is null, so an explicit null stays
            // null. An omitted key leaves bit 1 set, and the constructor supplies Criteria().
            when (reader.selectName(options)) {
                0 -> {
                    serviceContextRequest = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    criteria = criteriaAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: JSON with only Criteria gives mask -1 and not 2 = -3, which fails this test.
        // The reflective call then takes context from its null default and keeps the parsed
        // criteria.
        return if (mask == -4) {
            GetMuseumPassRequest(serviceContextRequest, criteria)
        } else {
            val constructor = constructorCache ?: GetMuseumPassRequest::class.java.getDeclaredConstructor(
                ServiceContextRequest::class.java, GetMuseumPassRequest.Criteria::class.java, Int::class.javaPrimitiveType, tu3.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            // The arguments follow the constructor order, then the mask whose set bits select
            // defaults, then null for the DefaultConstructorMarker parameter matched by the lookup
            // above.
            constructor.newInstance(serviceContextRequest, criteria, mask, null)
        }
    }

    override fun toJson(writer: do1, value: GetMuseumPassRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("context"); nullableServiceContextRequestAdapter.toJson(writer, value.context)
        writer.name("Criteria"); criteriaAdapter.toJson(writer, value.criteria)
        writer.endObject()
    }

    /**
     * 42 is 21 prefix characters, 20 for the class name and one parenthesis.
     */
    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(").append("GetMuseumPassRequest").append(')')
        .toString()
}
