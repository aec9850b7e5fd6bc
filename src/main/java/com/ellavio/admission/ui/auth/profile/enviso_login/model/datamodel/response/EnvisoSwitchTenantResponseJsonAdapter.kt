/*
 * Converts EnvisoSwitchTenantResponse to and from a JSON object with apiKey, email, name, token
 * and userId. It reads the four strings through one shared String adapter and userId through an
 * Int adapter. Each read clears that key's bit in a mask, and unknown keys are skipped. The result
 * comes from the plain constructor when all five keys appeared, or from a reflective defaults
 * constructor cached in constructorRef. toJson writes the five keys in the same order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonAdapterErrors

class EnvisoSwitchTenantResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * These keys are lower camel case, unlike the capitalised UserId, Email and Name of the
     * select-tenant reply, so the two adapters do not share key names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("apiKey", "email", "name", "token", "userId")

    private val nullableStringAdapter: JsonAdapter<Any?> =
        moshi.adapter(String::class.java, emptySet(), "apiKey")

    /**
     * Uses the boxed Integer type, so a JSON null maps to a null userId instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Any?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<EnvisoSwitchTenantResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoSwitchTenantResponse)"
    }

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // Bits 0 to 4 follow the option indexes, so the full-read target 0xffffffe0 has exactly
        // those five bits cleared.
        var mask = -1
        var apiKey: String? = null
        var email: String? = null
        var name: String? = null
        var token: String? = null
        var userId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiKey = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 1.inv()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 4.inv()
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A non-integer number such as 1.5 makes the Int adapter throw a
                    // JsonDataException.
                    userId = nullableIntAdapter.fromJson(reader) as Int?
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xffffffe0.toInt()) {
            EnvisoSwitchTenantResponse(apiKey, email, name, token, userId)
        } else {
            // Example: without "apiKey", bit 0 stays set and mask is 0xffffffe1, so the
            // constructor applies apiKey's default.
            val localConstructor = constructorRef ?: EnvisoSwitchTenantResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(apiKey, email, name, token, userId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // Null is refused here instead of being written as JSON null, so callers who want that
        // must wrap this adapter with nullSafe().
        val response = value_ as EnvisoSwitchTenantResponse?
        if (response == null) {
            JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("apiKey")
        nullableStringAdapter.toJson(writer, response.apiKey)
        writer.name("email")
        nullableStringAdapter.toJson(writer, response.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, response.name)
        writer.name("token")
        nullableStringAdapter.toJson(writer, response.token)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, response.userId)
        writer.endObject()
    }
}
