package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class EnvisoAccessZoneRequestJsonAdapter(moshi: k72) : hn1<EnvisoAccessZoneRequest>() {
    /**
     * Index order here fixes the mask bit each key clears: pagesize clears bit 1, pagetoken clears
     * bit 2.
     */
    private val options: xn1 = xn1.a("pagesize", "pagetoken")
    private val nullableStringAdapter: hn1<String?> = moshi.a(String::class.java, emptySet(), "pagesize")

    /**
     * Filled on first use; two threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoAccessZoneRequest>? = null

    override fun a(reader: co1): EnvisoAccessZoneRequest? {
        reader.f()
        // All bits start set; a bit still set at the end marks a property the JSON omitted.
        var mask = -1
        var pagesize: String? = null
        var pagetoken: String? = null
        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.X()
                    reader.Z()
                }

                0 -> {
                    pagesize = nullableStringAdapter.a(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    pagetoken = nullableStringAdapter.a(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.o()
        // -4 means both bits were cleared, so both keys were seen. If only pagesize is present,
        // mask is -1 and ~1 = -2, so the default path runs.
        if (mask == -4) {
            return EnvisoAccessZoneRequest(pagesize, pagetoken)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        val ctor = local ?: (EnvisoAccessZoneRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, tu3.c
        ).also { constructorRef = it })
        return ctor.newInstance(pagesize, pagetoken, mask, null)
    }

    override fun e(writer: do1, value: EnvisoAccessZoneRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.p("pagesize")
        nullableStringAdapter.e(writer, value.pagesize)
        writer.p("pagetoken")
        nullableStringAdapter.e(writer, value.pagetoken)
        writer.m()
    }

    override fun toString(): String = ByteConverter.i(45, "GeneratedJsonAdapter(EnvisoAccessZoneRequest)")
}
