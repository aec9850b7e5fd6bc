/*
 * Converts EnvisoSelectTenantResponse to and from a JSON object keyed UserId, token, Email and
 * Name, using a nullable Int adapter for the id and one nullable String adapter for the rest.
 * fromJson tracks in a mask only the three keys whose properties have defaults. It builds the
 * response directly when all three appeared and through a cached reflective defaults constructor
 * otherwise. toJson writes all four keys in that order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonAdapterErrors

class EnvisoSelectTenantResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * Key matching is case-sensitive, so "userId" or "email" would not match and would be skipped
     * as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserId", "token", "Email", "Name")

    private val nullableIntAdapter: JsonAdapter<Any?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<Any?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<EnvisoSelectTenantResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoSelectTenantResponse)"
    }

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // The full-read target 0xfffffff1 keeps bit 0 set and clears bits 1 to 3. Without "Name",
        // mask is 0xfffffff9 and name takes its default "".
        var mask = -1
        var userId: Int? = null
        var token: String? = null
        var email: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // userId has no default in the data class, so reading it leaves bit 0 alone, and a
                // missing UserId simply stays null.
                0 -> userId = nullableIntAdapter.fromJson(reader) as Int?
                1 -> {
                    token = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 2.inv()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are dropped name first, since selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted field was read; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xfffffff1.toInt()) {
            EnvisoSelectTenantResponse(userId, token, email, name)
        } else {
            // Example: {"UserId":7,"Email":null} leaves bits 1 and 3 set, so token and name become
            // "" while email stays null because its bit was cleared.
            val localConstructor = constructorRef ?: EnvisoSelectTenantResponse::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the marker parameter, which only tells this constructor
            // apart from the plain one.
            localConstructor.newInstance(userId, token, email, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Any?) {
        val response = value_ as EnvisoSelectTenantResponse?
        if (response == null) {
            JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("UserId")
        // A null userId goes through the nullable adapter, so the writer's null setting decides
        // whether UserId appears in the output.
        nullableIntAdapter.toJson(writer, response.userId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, response.token)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, response.email)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, response.name)
        writer.endObject()
    }
}
