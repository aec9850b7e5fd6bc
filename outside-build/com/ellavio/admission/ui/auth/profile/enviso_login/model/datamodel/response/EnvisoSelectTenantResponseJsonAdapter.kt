package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class EnvisoSelectTenantResponseJsonAdapter(moshi: k72) :
    hn1() {
    /**
     * Index n clears bit 1 shl n of mask for the defaulted fields. Index 0 never touches mask.
     */
    private val options: xn1 = xn1.a("UserId", "token", "Name", "Email")

    private val nullableIntAdapter: hn1 =
        moshi.a(Int::class.javaObjectType, emptySet(), "userId")

    private val nullableStringAdapter: hn1 =
        moshi.a(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<EnvisoSelectTenantResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoSelectTenantResponse)"
    }

    override fun a(reader: co1): Any? {
        reader.f()
        // The full-read target 0xfffffff1 keeps bit 0 set and clears bits 1 to 3. Without "Email",
        // mask is 0xfffffff9 and name takes its default "".
        var mask = -1
        var userId: Int? = null
        var token: String? = null
        var email: String? = null
        var name: String? = null

        while (reader.w()) {
            when (reader.W(options)) {
                // There is no mask bit here because userId has no default. The value read, or null
                // if the key is absent, reaches the constructor either way.
                0 -> userId = nullableIntAdapter.a(reader) as Int?
                1 -> {
                    token = nullableStringAdapter.a(reader) as String?
                    mask = mask and 2.inv()
                }
                2 -> {
                    email = nullableStringAdapter.a(reader) as String?
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.a(reader) as String?
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.X()
                    reader.Z()
                }
            }
        }
        reader.o()
        // Every defaulted field was read; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xfffffff1.toInt()) {
            EnvisoSelectTenantResponse(userId, token, email, name)
        } else {
            val localConstructor = constructorRef ?: EnvisoSelectTenantResponse::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    tu3.c
                ).also {
                    constructorRef = it
                }
            // Bit 0 is still set in the mask passed here. Only the bits of parameters that have
            // defaults pick a default.
            localConstructor.newInstance(userId, token, email, name, mask, null)
        }
    }

    override fun e(writer: do1, value_: Any?) {
        val response = value_ as EnvisoSelectTenantResponse?
        if (response == null) {
            xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Keys pair with properties exactly as they do on read, so this output reads back into the
        // same properties.
        writer.h()
        writer.p("UserId")
        nullableIntAdapter.e(writer, response.userId)
        writer.p("token")
        nullableStringAdapter.e(writer, response.token)
        writer.p("Name")
        nullableStringAdapter.e(writer, response.email)
        writer.p("Email")
        nullableStringAdapter.e(writer, response.name)
        writer.m()
    }
}
