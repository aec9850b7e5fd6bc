package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import java.lang.reflect.Constructor

class DevaluateSubCriteriaNewJsonAdapter(moshi: k72) : hn1<DevaluateSubCriteriaNew>() {

   //alias names in the JSON
    private val options: xn1 = xn1.a(
        "ScannedBarCode", "ReaderId", "subscriptionId", "IncludeImage", "EmployeeId",
        "Markdowns", "IgnoreExclusionCalendar", "Includes"
    )
    //cardNumber var name in class
    private val stringAdapter: hn1<String?> = moshi.a(String::class.java, emptySet(), "cardNumber")
    private val booleanAdapter: hn1<Boolean> = moshi.a(Boolean::class.javaPrimitiveType!!, emptySet(), "isImage")
    private val intAdapter: hn1<Int> = moshi.a(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "markdowns")
    private val nullableIncludesAdapter: hn1<DevaluateSubCriteriaNew.Includes?> = moshi.a(DevaluateSubCriteriaNew.Includes::class.java, emptySet<Annotation>(), "includeDetail")
    /**
     * Looked up once and reused; a race between two reads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<DevaluateSubCriteriaNew>? = null

    override fun a(reader: co1): DevaluateSubCriteriaNew? {
        var cardNumber: String? = null
        var isImage: Boolean? = false // Default for isImage
        var markdowns: Int? = 0 // Default for Markdowns
        var holiday: Boolean? = false // Default for holiday
        var readerId: String? = null
        var subscriptionId: String? = null
        var employeeId: String? = null
        var includes: DevaluateSubCriteriaNew.Includes? = null

        // One bit per property, cleared when the property is read
        var mask = -1

        reader.f()

        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.X()
                    reader.Z()
                }
                0 -> {
                    cardNumber = stringAdapter.a(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    readerId = stringAdapter.a(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    subscriptionId = stringAdapter.a(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isImage = booleanAdapter.a(reader)
                    // An explicit JSON null for a primitive property throws instead of keeping the
                    // local default; the string and Includes properties accept null.
                    if (isImage == null) {
                        throw tu3.j("isImage", "IncludeImage", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    employeeId = stringAdapter.a(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    markdowns = intAdapter.a(reader)
                    if (markdowns == null) {
                        throw tu3.j("markdowns", "Markdowns", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    holiday = booleanAdapter.a(reader)
                    if (holiday == null) {
                        throw tu3.j("holiday", "IgnoreExclusionCalendar", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    includes = nullableIncludesAdapter.a(reader)
                    mask = mask and 128.inv()
                }
            }
        }

        reader.o()

        // Each of the eight properties clears its own bit, 1 through 128, so reading all of them
        // gives -1 with the low eight bits cleared, which is -256. The casts below hold because
        // every primitive branch either set a non-null value or threw.
        return if (mask == -256) {
            // All parameters present
            DevaluateSubCriteriaNew(cardNumber, readerId, subscriptionId, isImage as Boolean, employeeId, markdowns as Int, holiday as Boolean, includes)
        } else {
            // Handle cases where certain parameters are missing
            val constructor = constructorCache ?: DevaluateSubCriteriaNew::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                DevaluateSubCriteriaNew.Includes::class.java, Int::class.javaPrimitiveType, tu3.c
            ).also { constructorCache = it }

            // Bit n of the mask matches the nth constructor parameter, so the bit values above
            // must follow constructor order rather than JSON name order. Properties whose bit is
            // still set are flagged as absent.
            constructor.newInstance(
                cardNumber, readerId, subscriptionId, isImage, employeeId, markdowns, holiday, includes, mask, null
            )
        }
    }

    override fun e(writer: do1, value: DevaluateSubCriteriaNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.p("ScannedBarCode"); stringAdapter.e(writer, value.cardNumber)
        writer.p("ReaderId"); stringAdapter.e(writer, value.readerId)
        writer.p("subscriptionId"); stringAdapter.e(writer, value.subId)
        writer.p("IncludeImage"); booleanAdapter.e(writer, value.isImage)
        writer.p("EmployeeId"); stringAdapter.e(writer, value.empId)
        writer.p("Markdowns"); intAdapter.e(writer, value.markdowns)
        writer.p("IgnoreExclusionCalendar"); booleanAdapter.e(writer, value.holiday)
        writer.p("Includes"); nullableIncludesAdapter.e(writer, value.includeDetail)
        writer.m()
    }

    override fun toString(): String = StringBuilder(45)
        .append("GeneratedJsonAdapter(").append("DevaluateSubCriteriaNew").append(')')
        .toString()
}
