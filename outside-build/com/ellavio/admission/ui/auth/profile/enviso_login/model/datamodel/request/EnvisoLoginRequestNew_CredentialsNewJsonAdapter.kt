package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

class EnvisoLoginRequestNew_CredentialsNewJsonAdapter(moshi: k72) : hn1<EnvisoLoginRequestNew.CredentialsNew>() {
    /**
     * Option index decides the mask bit: email clears 1 and password clears 2. Reorder the options
     * and masks together.
     */
    private val options: xn1 = xn1.a("email", "password")
    private val stringAdapter: hn1<String> = moshi.a(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<EnvisoLoginRequestNew.CredentialsNew>? = null

    override fun a(reader: co1): EnvisoLoginRequestNew.CredentialsNew? {
        reader.f()
        var mask = -1
        var email: String? = null
        var password: String? = null
        // A repeated key overwrites the earlier value; its bit is already clear, so mask does not
        // change.
        while (reader.w()) {
            when (reader.W(options)) {
                -1 -> {
                    // An unknown key leaves mask untouched.
                    reader.X()
                    reader.Z()
                }

                0 -> {
                    email = stringAdapter.a(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    password = stringAdapter.a(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.o()
        // With both keys present, mask is -1 and ~1 and ~2 = -4; any other value means a default
        // is needed.
        if (mask == -4) {
            return EnvisoLoginRequestNew.CredentialsNew(email, password)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        val ctor = local ?: (EnvisoLoginRequestNew.CredentialsNew::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, tu3.c
        ).also { constructorRef = it })
        return ctor.newInstance(email, password, mask, null)
    }

    override fun e(writer: do1, value: EnvisoLoginRequestNew.CredentialsNew?) {
        // A null value is rejected before anything is written, so the writer never receives a
        // partial object.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.p("email")
        stringAdapter.e(writer, value.email)
        writer.p("password")
        stringAdapter.e(writer, value.password)
        writer.m()
    }

    override fun toString(): String = ByteConverter.i(58, "GeneratedJsonAdapter(EnvisoLoginRequestNew.CredentialsNew)")
}
