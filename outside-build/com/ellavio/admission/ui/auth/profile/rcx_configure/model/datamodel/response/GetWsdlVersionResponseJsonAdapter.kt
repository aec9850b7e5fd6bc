package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class GetWsdlVersionResponseJsonAdapter(
    moshi: k72
) : hn1<GetWsdlVersionResponse>() {
    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionResponse>? = null

    /**
     * Indices 0 to 2 follow this order and drive the when branches; the "succes" spelling must
     * match the annotation.
     */
    private val options: xn1 = xn1.a("result", "succes", "message")

    private val resultAdapter: hn1<GetWsdlVersionResult?> = moshi.a(GetWsdlVersionResult::class.java,
        emptySet(), "result")

    /**
     * Boxed Boolean type, matching the nullable Boolean? property.
     */
    private val succesAdapter: hn1<Boolean?> = moshi.a(Boolean::class.javaObjectType,
        emptySet(), "succes")

    private val messageAdapter: hn1<String?> = moshi.a(String::class.java,
        emptySet(), "message")

    /**
     * 44 is the length of "GeneratedJsonAdapter(GetWsdlVersionResponse)": 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetWsdlVersionResponse").append(')') }

    override fun a(reader: co1): GetWsdlVersionResponse {
        var result_: GetWsdlVersionResult? = null
        var succes: Boolean? = null
        var message: String? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.f()
        while (reader.w()) {
            when (reader.W(this.options)) {
                0 -> {
                    result_ = this.resultAdapter.a(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    succes = this.succesAdapter.a(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    message = this.messageAdapter.a(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.X()
                    reader.Z()
                }
            }
        }

        reader.o()
        // Clearing bits 1, 2 and 4 from -1 leaves -8: all three keys were present.
        if (mask0 == -8) {
            return GetWsdlVersionResponse(
                result = result_,
                succes = succes,
                message = message)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<GetWsdlVersionResponse> = this.constructorRef
            ?: GetWsdlVersionResponse::class.java.getDeclaredConstructor(GetWsdlVersionResult::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, tu3.c)
                .also { this.constructorRef = it }
        // With only "message" present, the mask is -1 & ~4 = -5, so result and succes take their
        // null defaults.
        return localConstructor.newInstance(result_, succes, message, mask0, null)
    }

    override fun e(writer: do1, value_: GetWsdlVersionResponse?) {
        if (value_ == null) {
                xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.h()
        writer.p("result")
        this.resultAdapter.e(writer, value_.result)
        // Keys are written in the same fixed order as options, and every property is passed to its
        // adapter, null or not.
        writer.p("succes")
        this.succesAdapter.e(writer, value_.succes)
        writer.p("message")
        this.messageAdapter.e(writer, value_.message)
        writer.m()
    }
}
