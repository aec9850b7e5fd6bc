/*
 * Converts Configure2FARequest to and from JSON with Moshi, handing the "context" and "Criteria"
 * values to one child adapter each. fromJson records which keys appeared in a bit mask. When both
 * appeared it calls the constructor directly; otherwise it uses a reflective default-argument
 * constructor cached in constructorRef. toJson writes both names in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class Configure2FARequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Configure2FARequest>() {
    /**
     * Position sets selectName's result: 0 for "context", 1 for "Criteria"; the capital C must
     * match the JSON key exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context", "Criteria")

    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter<ServiceContextRequest?>(ServiceContextRequest::class.java, emptySet(), "context")

    private val criteriaAdapter: JsonAdapter<Configure2FARequest.Criteria?> =
        moshi.adapter<Configure2FARequest.Criteria?>(Configure2FARequest.Criteria::class.java,
            emptySet(), "criteria")

    @Volatile
    private var constructorRef: Constructor<Configure2FARequest>? = null

    override fun fromJson(reader: JsonReader): Configure2FARequest {
        reader.beginObject()
        // Every bit starts set, and reading a key clears its bit (bit 0 context, bit 1 criteria),
        // even when the value is null.
        var switchingMask: Int = -1
        var result_context: ServiceContextRequest? = null
        var result_criteria: Configure2FARequest.Criteria? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_context = nullableServiceContextRequestAdapter.fromJson(reader)

                    switchingMask = switchingMask and 1.inv()
                }

                1 -> {
                    result_criteria = criteriaAdapter.fromJson(reader)

                    switchingMask = switchingMask and 2.inv()
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared, so every argument came from the JSON.
        if (switchingMask == 0xFFFFFFFC.toInt()) {
            return Configure2FARequest(
                context = result_context,
                criteria = result_criteria,
            )
        }
        // Kotlin's default-argument constructor treats each set mask bit as "use the default". For
        // example, only "context" leaves 0xFFFFFFFE, so criteria becomes Criteria(), while an
        // explicit "Criteria": null stays null.
        val constructor_local: Constructor<Configure2FARequest> =
            this.constructorRef ?: Configure2FARequest::class.java.getDeclaredConstructor(
                ServiceContextRequest::class.java,
                Configure2FARequest.Criteria::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also {
                this.constructorRef =
                    it
            }
        return constructor_local.newInstance(
            result_context,
            result_criteria,
            switchingMask, /* DefaultConstructorMarker */null)
    }

    override fun toJson(writer: JsonWriter, value_: Configure2FARequest?) {
        // A null value_ is passed to ErrorReporter3.report and nothing is written.
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("context")
        nullableServiceContextRequestAdapter.toJson(writer, value_.context)

        writer.name("Criteria")
        criteriaAdapter.toJson(writer, value_.criteria)

        writer.endObject()
    }

    override fun toString() = ByteConverter.sizedString(41,
        "GeneratedJsonAdapter(Configure2FARequest)")
}
