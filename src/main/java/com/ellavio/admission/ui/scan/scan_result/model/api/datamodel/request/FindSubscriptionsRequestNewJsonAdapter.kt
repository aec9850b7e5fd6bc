/*
 * Converts FindSubscriptionsRequestNew to and from JSON with Moshi, handing each field to the
 * adapter for its own type. fromJson reads the known keys, skips any other key, and records in a
 * bit mask which keys appeared. The final mask decides whether the primary constructor or the
 * Kotlin defaults constructor builds the object. toJson names both keys every time, in a fixed
 * order.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class FindSubscriptionsRequestNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindSubscriptionsRequestNew>() {
    private val options: Options = Options.of("context", "criteria")

    private val contextAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter<ServiceContextRequest?>(
            ServiceContextRequest::class.java, emptySet(),
            "context"
        )

    private val criteriaAdapter: JsonAdapter<CriteriaRequest?> = moshi.adapter<CriteriaRequest?>(
        CriteriaRequest::class.java, emptySet(),
        "criteria"
    )

    @Volatile
    private var constructorRef: Constructor<FindSubscriptionsRequestNew>? =
        null

    override fun fromJson(reader: JsonReader): FindSubscriptionsRequestNew {
        var result1: ServiceContextRequest? = null
        var result2: CriteriaRequest? = null
        // Starts with every bit set; reading context clears bit 0 and reading criteria clears bit
        // 1, so a cleared bit means that value came from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result1 = contextAdapter.fromJson(reader)

                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    result2 = criteriaAdapter.fromJson(reader)

                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both bits were cleared, so both keys were present; a body with only
        // criteria leaves 0xFFFFFFFD, with bit 0 still set, and takes the else branch.
        return if (mask == 0xFFFFFFFC.toInt()) {

            return FindSubscriptionsRequestNew(
                context = result1,
                criteria = result2
            )
        } else {
            // Finds the defaults constructor by reflection on the first call and caches it in the
            // volatile field; two threads making their first call at once may each look it up.
            val localConstructor: Constructor<FindSubscriptionsRequestNew> = this.constructorRef
                ?: FindSubscriptionsRequestNew::class.java.getDeclaredConstructor(
                    ServiceContextRequest::class.java,
                    CriteriaRequest::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Each set bit in the mask makes the constructor use that parameter's declared
            // default, null here, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                result1,
                result2,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FindSubscriptionsRequestNew?) {
        if (value == null) {
            // A null value is reported through ErrorReporter3, and nothing is written.
            ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("context")

        contextAdapter.toJson(writer, value.context)
        writer.name("criteria")

        criteriaAdapter.toJson(writer, value.criteria)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FindSubscriptionsRequestNew)"
    }
}
