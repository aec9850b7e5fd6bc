package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class EnvisoRenewTokenResponseNewJsonAdapter(moshi: k72) :
    hn1() {
    /**
     * Index 0 clears bit 0 and index 1 clears bit 1 of mask, so this order must match the when
     * branches.
     */
    private val options: xn1 = xn1.a("authToken", "refreshToken")

    private val nullableStringAdapter: hn1 =
        moshi.a(String::class.java, emptySet(), "authToken")

    @Volatile
    private var constructorRef: Constructor<EnvisoRenewTokenResponseNew>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoRenewTokenResponseNew)"
    }

    override fun a(reader: co1): Any? {
        reader.f()
        // With both keys read, mask becomes 0xfffffffc. A missing "refreshToken" leaves
        // 0xfffffffe, which takes the constructor path.
        var mask = -1
        var authToken: String? = null
        var refreshToken: String? = null

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    authToken = nullableStringAdapter.a(reader) as String?
                    mask = mask and 1.inv()
                }
                1 -> {
                    refreshToken = nullableStringAdapter.a(reader) as String?
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.X()
                    reader.Z()
                }
            }
        }
        reader.o()
        // Every field was read; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xfffffffc.toInt()) {
            EnvisoRenewTokenResponseNew(authToken, refreshToken)
        } else {
            val localConstructor = constructorRef ?: EnvisoRenewTokenResponseNew::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    tu3.c
                ).also {
                    constructorRef = it
                }
            // Bits still set select the declared defaults. A key sent as null cleared its bit, so
            // that field stays null.
            localConstructor.newInstance(authToken, refreshToken, mask, null)
        }
    }

    override fun e(writer: do1, value_: Any?) {
        val response = value_ as EnvisoRenewTokenResponseNew?
        if (response == null) {
            xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Both keys are written on every call, and each value goes to the string adapter even when
        // it is null.
        writer.h()
        writer.p("authToken")
        nullableStringAdapter.e(writer, response.authToken)
        writer.p("refreshToken")
        nullableStringAdapter.e(writer, response.refreshToken)
        writer.m()
    }
}
