package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class EnvisoSwitchTenantRequestJsonAdapter(moshi: k72) : hn1<EnvisoSwitchTenantRequest>() {
    private val options: xn1 = xn1.a("email", "refreshToken", "tenantId")
    private val stringAdapter: hn1<String?> = moshi.a(String::class.java, emptySet(), "email")
    /**
     * tenantId uses the boxed Integer type so that a null result can be stored.
     */
    private val nullableIntAdapter: hn1<Int?> = moshi.a(Int::class.javaObjectType, emptySet(), "tenantId")

    @Volatile
    private var constructorRef: Constructor<EnvisoSwitchTenantRequest>? = null

    override fun a(reader: co1): EnvisoSwitchTenantRequest? {
        reader.f()
        var mask = -1
        var email: String? = null
        var refreshToken: String? = null
        var tenantId: Int? = null
        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.X()
                    reader.Z()
                }

                0 -> {
                    email = stringAdapter.a(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    refreshToken = stringAdapter.a(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    tenantId = nullableIntAdapter.a(reader)
                    // The bit clears whatever the adapter returned, so a null read here stays null
                    // instead of becoming the default 0.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.o()
        // -8 means all three keys were seen; any other value goes through the default-filling
        // constructor.
        if (mask == -8) {
            return EnvisoSwitchTenantRequest(email, refreshToken, tenantId)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        // The lookup needs exact parameter types: tenantId is a boxed Integer, while the mask is a
        // primitive int.
        val ctor = local ?: (EnvisoSwitchTenantRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, tu3.c
        ).also { constructorRef = it })
        // Example: if only email is given, mask is -2, so refreshToken and tenantId get "" and 0.
        return ctor.newInstance(email, refreshToken, tenantId, mask, null)
    }

    override fun e(writer: do1, value: EnvisoSwitchTenantRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.p("email")
        stringAdapter.e(writer, value.email)
        writer.p("refreshToken")
        stringAdapter.e(writer, value.refreshToken)
        writer.p("tenantId")
        nullableIntAdapter.e(writer, value.tenantId)
        writer.m()
    }

    override fun toString(): String = ByteConverter.i(47, "GeneratedJsonAdapter(EnvisoSwitchTenantRequest)")
}
