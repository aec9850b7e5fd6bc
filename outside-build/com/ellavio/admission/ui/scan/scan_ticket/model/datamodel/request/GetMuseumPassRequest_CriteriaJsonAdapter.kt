package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import java.lang.reflect.Constructor

class GetMuseumPassRequest_CriteriaJsonAdapter(moshi: k72) : hn1<GetMuseumPassRequest.Criteria>() {

    // Alias names in the JSON
    private val options: xn1 = xn1.a("CardNumber")

    // Adapter for the cardNumber field
    private val stringAdapter: hn1<String?> = moshi.a(String::class.java, emptySet(), "cardNumber")


    /**
     * Cached after the first lookup; a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<GetMuseumPassRequest.Criteria>? = null

    override fun a(reader: co1): GetMuseumPassRequest.Criteria? {
        var cardNumber: String? = null
        // -2 once cardNumber has been read
        var mask = -1

        reader.f()

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    cardNumber = stringAdapter.a(reader)
                    // With only one property, the mask is assigned rather than masked: -1 with bit
                    // 1 cleared is -2.
                    mask = -2
                }
                -1 -> {
                    reader.X()
                    reader.Z()
                }
            }
        }

        reader.o()

        // An absent CardNumber keeps mask -1 and takes the default. An explicit null arrives here
        // as -2 and yields a null cardNumber.
        return if (mask == -2) {
            GetMuseumPassRequest.Criteria(cardNumber)
        } else {
            val constructor = constructorCache ?: GetMuseumPassRequest.Criteria::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, tu3.c
            ).also { constructorCache = it }

            constructor.newInstance(cardNumber, mask, null)
        }
    }

    override fun e(writer: do1, value: GetMuseumPassRequest.Criteria?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.p("CardNumber"); stringAdapter.e(writer, value.cardNumber)
        writer.m()
    }

    override fun toString(): String = StringBuilder(51)
        .append("GeneratedJsonAdapter(").append("GetMuseumPassRequest.Criteria").append(')')
        .toString()
}
