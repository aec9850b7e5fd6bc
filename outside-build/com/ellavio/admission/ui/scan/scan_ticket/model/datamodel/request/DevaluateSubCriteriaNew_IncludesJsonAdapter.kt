package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import java.lang.reflect.Constructor

class DevaluateSubCriteriaNew_IncludesJsonAdapter(moshi: k72) : hn1<DevaluateSubCriteriaNew.Includes>() {

    // Alias names in the JSON
    private val options: xn1 = xn1.a("CultureEventInfo", "AdmissionImage")

    // Adapters for parameters
    private val booleanAdapter: hn1<Boolean> = moshi.a(Boolean::class.javaPrimitiveType!!, emptySet(), "CultureEventInfo")
    /**
     * Cached after the first lookup; a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<DevaluateSubCriteriaNew.Includes>? = null

    override fun a(reader: co1): DevaluateSubCriteriaNew.Includes? {
        var cultureEventInfo: Boolean? = false // Default value
        var admissionImage: Boolean? = false  // Default value

        // One bit per property, cleared when the property is read
        var mask = -1

        reader.f()

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    cultureEventInfo = booleanAdapter.a(reader)
                    // Both fields share one Boolean adapter, and an explicit null for either
                    // throws rather than keeping the false default.
                    if (cultureEventInfo == null) {
                        throw tu3.j("CultureEventInfo", "CultureEventInfo", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    admissionImage = booleanAdapter.a(reader)
                    if (admissionImage == null) {
                        throw tu3.j("AdmissionImage", "AdmissionImage", reader)
                    }
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.X()
                    reader.Z()
                }
            }
        }

        reader.o()

        // Clearing bits 1 and 2 turns -1 into -4. Any absent field leaves its bit set and goes
        // through the mask-taking constructor below.
        return if (mask == -4) {
            DevaluateSubCriteriaNew.Includes(cultureEventInfo as Boolean, admissionImage as Boolean)
        } else {
            val constructor = constructorCache ?: DevaluateSubCriteriaNew.Includes::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, tu3.c
            ).also { constructorCache = it }

            // The mask bits follow constructor parameter order: bit 1 is cultureEventInfo and bit
            // 2 is admissionImage.
            constructor.newInstance(cultureEventInfo, admissionImage, mask, null)
        }
    }

    override fun e(writer: do1, value: DevaluateSubCriteriaNew.Includes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.p("CultureEventInfo"); booleanAdapter.e(writer, value.cultureEventInfo)
        writer.p("AdmissionImage"); booleanAdapter.e(writer, value.admissionImage)
        writer.m()
    }

    override fun toString(): String = StringBuilder(54)
        .append("GeneratedJsonAdapter(").append("DevaluateSubCriteriaNew.Includes").append(')')
        .toString()
}
