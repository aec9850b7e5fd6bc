package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class CodeValidationRequestNewJsonAdapter(
    moshi: k72
) : hn1<CodeValidationRequestNew>() {

    /**
     * Index 1 is "isValidVerificationCodeCriteria", stored in codeValid. The when branches depend
     * on this order.
     */
    private val options: xn1 = xn1.a("context", "isValidVerificationCodeCriteria")

    private val contextAdapter: hn1<ServiceContextRequest?> =
        moshi.a(ServiceContextRequest::class.java, emptySet(), "context")

    /**
     * The adapter is requested under the property name codeValid, not the JSON key.
     */
    private val codeValidAdapter: hn1<VerificationCodeCriteriaNew?> =
        moshi.a(VerificationCodeCriteriaNew::class.java, emptySet(), "codeValid")

    @Volatile
    private var cachedConstructor: Constructor<CodeValidationRequestNew>? = null

    override fun a(reader: co1): CodeValidationRequestNew? {
        var localContext: ServiceContextRequest? = null
        var localCodeValidate: VerificationCodeCriteriaNew? = null
        // Bit 0 tracks "context" and bit 1 tracks the criteria key. A bit is cleared only when its
        // key appears, whether or not the value is null.
        var mask: Int = -1
        reader.f()

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    localContext = contextAdapter.a(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    localCodeValidate = codeValidAdapter.a(reader)

                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.X()
                    reader.Z()


                }
            }
        }

        reader.o()
        // -4 is -1 with bits 0 and 1 cleared, so every property came from the JSON.
        if (mask == -4) {
            return CodeValidationRequestNew(localContext, localCodeValidate)
        }

        // Missing properties: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<CodeValidationRequestNew>? = cachedConstructor
        if (localConstructor == null) {

            localConstructor = CodeValidationRequestNew::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, VerificationCodeCriteriaNew::class.java, Integer.TYPE, tu3.c)


            cachedConstructor = localConstructor
        }
        // For example, reading only "context" leaves mask -2, so codeValid falls back to its
        // default null.
        return localConstructor.newInstance(localContext, localCodeValidate, mask, null)
    }

    override fun e(writer: do1, value: CodeValidationRequestNew?) {
        if (value == null) {
            // A null request is rejected here rather than written out.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.p("context")
        contextAdapter.e(writer, value.context)
        writer.p("isValidVerificationCodeCriteria")
        codeValidAdapter.e(writer, value.codeValid)
        writer.m()
    }

    override fun toString(): String {
        // 46 is the length of the literal, so change both together.
        return ByteConverter.sizedString(46, "GeneratedJsonAdapter(CodeValidationRequestNew)")
    }
}
