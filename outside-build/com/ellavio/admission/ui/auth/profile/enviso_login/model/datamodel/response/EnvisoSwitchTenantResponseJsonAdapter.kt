package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class EnvisoSwitchTenantResponseJsonAdapter(moshi: k72) :
    hn1() {
    /**
     * Index n clears bit 1 shl n of mask, so this order must match the when branches and the
     * parameter order of the constructor lookup.
     */
    private val options: xn1 =
        xn1.a("apiKey", "email", "name", "token", "userId")

    private val nullableStringAdapter: hn1 =
        moshi.a(String::class.java, emptySet(), "apiKey")

    private val nullableIntAdapter: hn1 =
        moshi.a(Int::class.javaObjectType, emptySet(), "userId")

    /**
     * Cached after the first parse with a missing key. Racing first calls may each do the
     * reflective lookup before one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoSwitchTenantResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoSwitchTenantResponse)"
    }

    override fun a(reader: co1): Any? {
        reader.f()
        // With all five keys read, mask is 0xffffffe0. Missing only "userId" leaves 0xfffffff0, so
        // userId falls back to 0.
        var mask = -1
        var apiKey: String? = null
        var email: String? = null
        var name: String? = null
        var token: String? = null
        var userId: Int? = null

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    apiKey = nullableStringAdapter.a(reader) as String?
                    mask = mask and 1.inv()
                }
                1 -> {
                    email = nullableStringAdapter.a(reader) as String?
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.a(reader) as String?
                    mask = mask and 4.inv()
                }
                3 -> {
                    token = nullableStringAdapter.a(reader) as String?
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A present null clears bit 4 as well, so userId ends up null instead of 0.
                    userId = nullableIntAdapter.a(reader) as Int?
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.X()
                    reader.Z()
                }
            }
        }
        reader.o()
        // Every field was read; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xffffffe0.toInt()) {
            EnvisoSwitchTenantResponse(apiKey, email, name, token, userId)
        } else {
            val localConstructor = constructorRef ?: EnvisoSwitchTenantResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    tu3.c
                ).also {
                    constructorRef = it
                }
            // The mask follows the five values, then a trailing null. The two last types in the
            // lookup reserve those slots.
            localConstructor.newInstance(apiKey, email, name, token, userId, mask, null)
        }
    }

    override fun e(writer: do1, value_: Any?) {
        val response = value_ as EnvisoSwitchTenantResponse?
        if (response == null) {
            xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Every key is written on each call, in the same order as options, and null values are
        // handed to the adapters too.
        writer.h()
        writer.p("apiKey")
        nullableStringAdapter.e(writer, response.apiKey)
        writer.p("email")
        nullableStringAdapter.e(writer, response.email)
        writer.p("name")
        nullableStringAdapter.e(writer, response.name)
        writer.p("token")
        nullableStringAdapter.e(writer, response.token)
        writer.p("userId")
        nullableIntAdapter.e(writer, response.userId)
        writer.m()
    }
}
