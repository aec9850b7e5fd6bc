/*
 * Converts Credentials to and from a flat JSON object with the keys username, password and email,
 * all handled by one nullable String adapter. fromJson clears one mask bit for each key it reads.
 * When all three were present it calls the primary constructor; otherwise it passes the mask to a
 * cached reflective default-arguments constructor. toJson always emits the three keys in the same
 * order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Credentials>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "username",
        "password",
        "email"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "username"
    )

    /**
     * Filled on the first partial read and reused afterwards; volatile so other threads see the
     * stored value.
     */
    @Volatile
    private var cachedConstructor: Constructor<Credentials>? = null

    override fun fromJson(reader: JsonReader): Credentials? {
        reader.beginObject()
        var username: String? = null
        var password: String? = null
        var email: String? = null
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var mask0: Int = -1
        // Unknown keys are skipped, and no value is checked for null, since all three properties
        // are nullable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, meaning all three keys appeared. With only email
        // present, mask0 is 0xfffffffb, and the defaults declared in Credentials supply username
        // and password.
        if (mask0 == 0xfffffff8.toInt()) {
            return Credentials(
                username = username,
                password = password,
                email = email,
            )
        } else {
            var localConstructor: Constructor<Credentials>? = this.cachedConstructor
            if (localConstructor == null) {
                localConstructor = Credentials::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // Arguments follow the declared property order, then the mask, then null for the
            // marker parameter.
            return localConstructor.newInstance(username, password, email, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Credentials?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("username")
            this.stringAdapter.toJson(writer, value_.username)
            writer.name("password")
            this.stringAdapter.toJson(writer, value_.password)
            writer.name("email")
            this.stringAdapter.toJson(writer, value_.email)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 33 is the length of GeneratedJsonAdapter(Credentials): 21 + 11 + 1.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("Credentials").append(')')
        return sb.toString()
    }
}
