package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.kn4
import unnamed.tu3
import unnamed.xn1
import unnamed.xs3

class EnvisoLoginResponseJsonAdapter(moshi: k72) :
    hn1() {
    /**
     * A name's position here is its index in the when below, and index n clears bit 1 shl n of
     * mask, so reordering means changing both.
     */
    private val options: xn1 = xn1.a(
        "isRegistering", "postbackUrl", "refreshToken", "tenants", "token",
        "userInfo"
    )

    private val booleanAdapter: hn1 =
        moshi.a(Boolean::class.javaObjectType, emptySet(), "isRegistering")

    private val nullableAnyAdapter: hn1 =
        moshi.a(Any::class.java, emptySet(), "postbackUrl")

    private val nullableStringAdapter: hn1 =
        moshi.a(String::class.java, emptySet(), "refreshToken")

    private val nullableListOfTenantAdapter: hn1 =
        moshi.a(kn4.e(Tenant::class.java), emptySet(), "tenants")

    private val nullableUserInfoAdapter: hn1 =
        moshi.a(UserInfo::class.java, emptySet(), "userInfo")

    /**
     * Filled on the first parse with a missing key. Concurrent first calls may each do the
     * reflective lookup; whichever result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoLoginResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoLoginResponse)"
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(reader: co1): Any? {
        reader.f()
        // All bits start set and each key read clears its own bit. With all six keys read, mask is
        // 0xffffffc0 (bits 0 to 5 clear).
        var mask = -1
        var isRegistering: Boolean? = null
        var postbackUrl: Any? = null
        var refreshToken: String? = null
        var tenants: List<Tenant>? = null
        var token: String? = null
        var userInfo: UserInfo? = null

        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    // A key present with a null value still clears its bit, so the result keeps
                    // null instead of the declared default.
                    isRegistering = booleanAdapter.a(reader) as Boolean?
                    mask = mask and 1.inv()
                }
                1 -> {
                    postbackUrl = nullableAnyAdapter.a(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    refreshToken = nullableStringAdapter.a(reader) as String?
                    mask = mask and 4.inv()
                }
                3 -> {
                    tenants = nullableListOfTenantAdapter.a(reader) as List<Tenant>?
                    mask = mask and 8.inv()
                }
                4 -> {
                    token = nullableStringAdapter.a(reader) as String?
                    mask = mask and 16.inv()
                }
                5 -> {
                    userInfo = nullableUserInfoAdapter.a(reader) as UserInfo?
                    mask = mask and 32.inv()
                }
                -1 -> {
                    reader.X()
                    reader.Z()
                }
            }
        }
        reader.o()
        // Every field was read; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xffffffc0.toInt()) {
            EnvisoLoginResponse(
                isRegistering,
                postbackUrl,
                refreshToken,
                tenants,
                token,
                userInfo
            )
        } else {
            // Reached when any key was missing. For example, without "token" mask is 0xffffffd0
            // with bit 4 still set, so token takes its default "".
            val localConstructor = constructorRef ?: EnvisoLoginResponse::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Any::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    UserInfo::class.java,
                    Int::class.javaPrimitiveType,
                    tu3.c
                ).also {
                    constructorRef = it
                }
            // Kotlin's synthetic defaults constructor takes the six values, then the mask, then a
            // trailing null. The order must match the parameter types looked up above.
            localConstructor.newInstance(
                isRegistering,
                postbackUrl,
                refreshToken,
                tenants,
                token,
                userInfo,
                mask,
                null
            )
        }
    }

    override fun e(writer: do1, value_: Any?) {
        val response = value_ as EnvisoLoginResponse?
        if (response == null) {
            xs3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.h()
        writer.p("isRegistering")
        booleanAdapter.e(writer, response.isRegistering)
        writer.p("postbackUrl")
        nullableAnyAdapter.e(writer, response.postbackUrl)
        writer.p("refreshToken")
        nullableStringAdapter.e(writer, response.refreshToken)
        writer.p("tenants")
        nullableListOfTenantAdapter.e(writer, response.tenants)
        writer.p("token")
        nullableStringAdapter.e(writer, response.token)
        writer.p("userInfo")
        nullableUserInfoAdapter.e(writer, response.userInfo)
        writer.m()
    }
}
