/*
 * Converts EnvisoRenewTokenResponseNew to and from a JSON object with authToken and refreshToken,
 * both read and written by one shared nullable String adapter. fromJson records which keys
 * appeared in a two-bit mask. It uses the plain constructor when both appeared and a cached
 * reflective defaults constructor otherwise; toJson writes both keys in order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonAdapterErrors

class EnvisoRenewTokenResponseNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * Index 0 is authToken and index 1 is refreshToken, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authToken", "refreshToken")

    private val nullableStringAdapter: JsonAdapter<Any?> =
        moshi.adapter(String::class.java, emptySet(), "authToken")

    @Volatile
    private var constructorRef: Constructor<EnvisoRenewTokenResponseNew>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoRenewTokenResponseNew)"
    }

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // Bits 0 and 1 track authToken and refreshToken, and any read clears its bit, including a
        // JSON null.
        var mask = -1
        var authToken: String? = null
        var refreshToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authToken = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 1.inv()
                }
                1 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xfffffffc.toInt()) {
            EnvisoRenewTokenResponseNew(authToken, refreshToken)
        } else {
            // Example: a body with only "authToken" leaves bit 1 set, so mask is 0xfffffffe and
            // the constructor fills refreshToken from its default.
            val localConstructor = constructorRef ?: EnvisoRenewTokenResponseNew::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(authToken, refreshToken, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // Casting first means a value of another type fails with a ClassCastException before
        // anything is written.
        val response = value_ as EnvisoRenewTokenResponseNew?
        if (response == null) {
            JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("authToken")
        nullableStringAdapter.toJson(writer, response.authToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, response.refreshToken)
        writer.endObject()
    }
}
