package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class EnvisoSelectTenantJsonAdapter(moshi: k72) : hn1<EnvisoSelectTenant>() {
    /**
     * Index order sets the mask bits: email 1, refreshToken 2, tenantId 4. The constructor
     * argument order must match.
     */
    private val options: xn1 = xn1.a("email", "refreshToken", "tenantId")
    private val nullableStringAdapter: hn1<String?> = moshi.a(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<EnvisoSelectTenant>? = null

    override fun a(reader: co1): EnvisoSelectTenant? {
        reader.f()
        // Starts with every bit set; each matched key clears its own bit.
        var mask = -1
        var email: String? = null
        var refreshToken: String? = null
        var tenantId: String? = null
        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.X()
                    reader.Z()
                }

                0 -> {
                    email = nullableStringAdapter.a(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    refreshToken = nullableStringAdapter.a(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    tenantId = nullableStringAdapter.a(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.o()
        // -8 is -1 with the low three bits cleared, meaning all keys were seen. If only tenantId
        // is missing, mask is -4 and the default path runs.
        if (mask == -8) {
            return EnvisoSelectTenant(email, refreshToken, tenantId)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        val ctor = local ?: (EnvisoSelectTenant::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, tu3.c
        ).also { constructorRef = it })
        // Bits still set in mask tell the synthetic constructor which arguments to replace with
        // defaults.
        return ctor.newInstance(email, refreshToken, tenantId, mask, null)
    }

    override fun e(writer: do1, value: EnvisoSelectTenant?) {
        // A null value is rejected before the writer receives any output.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.p("email")
        nullableStringAdapter.e(writer, value.email)
        writer.p("refreshToken")
        nullableStringAdapter.e(writer, value.refreshToken)
        writer.p("tenantId")
        nullableStringAdapter.e(writer, value.tenantId)
        writer.m()
    }

    override fun toString(): String = ByteConverter.i(40, "GeneratedJsonAdapter(EnvisoSelectTenant)")
}
