/*
 * Reads and writes the nested CredentialsNew type of EnvisoLoginRequestNew as a JSON object
 * holding email and password. fromJson gathers both values into locals, clears one mask bit per
 * key it meets and skips unknown keys. If both keys were seen it calls the constructor directly;
 * otherwise it passes the mask to a cached reflected constructor so that absent fields take their
 * defaults. toJson writes email, then password.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter

class EnvisoLoginRequestNew_CredentialsNewJsonAdapter(moshi: Moshi) : JsonAdapter<EnvisoLoginRequestNew.CredentialsNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")
    /**
     * One String adapter serves both email and password.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<EnvisoLoginRequestNew.CredentialsNew>? = null

    override fun fromJson(reader: JsonReader): EnvisoLoginRequestNew.CredentialsNew? {
        reader.beginObject()
        var mask = -1
        var email: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which is reached only when both email and password
        // appeared at least once.
        if (mask == -4) {
            return EnvisoLoginRequestNew.CredentialsNew(email, password)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        val ctor = local ?: (EnvisoLoginRequestNew.CredentialsNew::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(email, password, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EnvisoLoginRequestNew.CredentialsNew?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = ByteConverter.i(58, "GeneratedJsonAdapter(EnvisoLoginRequestNew.CredentialsNew)")
}
