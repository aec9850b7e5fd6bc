package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

/**
 * Maps GetWsdlVersionRequest to and from JSON. "context" and "criteria" are indices 0 and 1 and
 * also mask bits 0 and 1.
 */
class GetWsdlVersionRequestJsonAdapter(
    moshi: k72
) : hn1<GetWsdlVersionRequest>() {
    /**
     * Cached after the first lookup. Concurrent first calls may each look it up, and they store
     * equivalent results.
     */
    @Suppress("UNCHECKED_CAST")
    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionRequest>? = null

    private val options: xn1 = xn1.a("context", "criteria")

    private val contextAdapter: hn1<ServiceContextRequest> =
        moshi.a(ServiceContextRequest::class.java, emptySet(), "context")

    private val criteriaAdapter: hn1<CriteriaRequest> =
        moshi.a(CriteriaRequest::class.java, emptySet(), "criteria")

    /**
     * A missing key leaves its bit set, so the defaults constructor fills in null for it. A
     * repeated key keeps its last value.
     */
    override fun a(reader: co1): GetWsdlVersionRequest {
        // A set bit marks a property that was absent and takes its default value.
        var mask = -1
        reader.f()

        var context: ServiceContextRequest? = null
        var criteria: CriteriaRequest? = null

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    context = contextAdapter.a(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    criteria = criteriaAdapter.a(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.X()
                    reader.Z()
                }
            }
        }

        reader.o()

        // Both keys present clears bits 0 and 1: -1 becomes 0xFFFFFFFC, and the primary
        // constructor is used.
        return if (mask == 0xFFFFFFFC.toInt()) {
            GetWsdlVersionRequest(
                context = context,
                criteria = criteria,
            )
        } else {
            // Parameter types are the two properties, then the Int mask, then the final marker
            // type. Their order must match the property order.
            val localConstructorRef = constructorRef
                ?: GetWsdlVersionRequest::class.java.getDeclaredConstructor(
                    ServiceContextRequest::class.java,
                    CriteriaRequest::class.java,
                    Int::class.javaPrimitiveType,
                    tu3.c,
                ).also {
                    constructorRef = it
                }

            // Example: only "criteria" present leaves bit 0 set (mask 0xFFFFFFFD), so context
            // takes its default of null.
            localConstructorRef.newInstance(
                context,
                criteria,
                mask,
                null,
            )
        }
    }

    /**
     * Both keys are always written, null or not. A null request throws.
     */
    override fun e(writer: do1, value: GetWsdlVersionRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.p("context")
        contextAdapter.e(writer, value.context)

        writer.p("criteria")
        criteriaAdapter.e(writer, value.criteria)

        writer.m()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter").append('(').append("GetWsdlVersionRequest").append(')') }
}
