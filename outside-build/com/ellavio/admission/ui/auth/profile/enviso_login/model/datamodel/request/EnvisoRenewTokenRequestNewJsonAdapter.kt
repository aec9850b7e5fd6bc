package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class EnvisoRenewTokenRequestNewJsonAdapter(moshi: k72) : hn1<EnvisoRenewTokenRequestNew>() {
    private val options: xn1 = xn1.a("refreshToken")
    private val stringAdapter: hn1<String> = moshi.a(String::class.java, emptySet(), "refreshToken")

    @Volatile
    private var constructorRef: Constructor<EnvisoRenewTokenRequestNew>? = null

    override fun a(reader: co1): EnvisoRenewTokenRequestNew? {
        reader.f()
        var mask = -1
        var refreshToken: String? = null
        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    // Keys other than refreshToken land here and never touch mask.
                    reader.X()
                    reader.Z()
                }

                0 -> {
                    refreshToken = stringAdapter.a(reader)
                    // With a single property, assigning -2 is the same as clearing bit 1 from -1.
                    mask = -2
                }
            }
        }
        reader.o()
        // -2 means refreshToken was seen; otherwise mask stays -1 and the synthetic constructor
        // fills in the default.
        if (mask == -2) {
            return EnvisoRenewTokenRequestNew(refreshToken)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        val ctor = local ?: (EnvisoRenewTokenRequestNew::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, tu3.c
        ).also { constructorRef = it })
        // Here mask still has bit 1 set, which tells the constructor to substitute refreshToken's
        // default.
        return ctor.newInstance(refreshToken, mask, null)
    }

    override fun e(writer: do1, value: EnvisoRenewTokenRequestNew?) {
        // Throws before writing, so a null value produces no output.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.p("refreshToken")
        stringAdapter.e(writer, value.refreshToken)
        writer.m()
    }

    override fun toString(): String = ByteConverter.i(48, "GeneratedJsonAdapter(EnvisoRenewTokenRequestNew)")
}
