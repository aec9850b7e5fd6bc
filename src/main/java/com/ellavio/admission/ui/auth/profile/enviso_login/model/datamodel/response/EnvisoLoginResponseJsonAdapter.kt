/*
 * Converts EnvisoLoginResponse to and from a JSON object with six keys, and hands each value to a
 * per-type adapter taken from the Moshi instance at construction. fromJson matches each key by its
 * index in options, stores the value in a local and clears that key's bit in an Int mask, skipping
 * keys it does not know. When the object ends, a mask with all six bits cleared builds the
 * response directly; otherwise a reflective defaults constructor is used and cached in
 * constructorRef. toJson writes all six keys back in the same order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonTypes
import unnamed.JsonAdapterErrors

class EnvisoLoginResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * selectName returns the index of the matching key in this list, so the order here must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isRegistering", "postbackUrl", "refreshToken", "tenants", "token",
        "userInfo"
    )

    private val booleanAdapter: JsonAdapter<Any?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRegistering")

    /**
     * Decoding as Any yields whatever Moshi's built-in object handling produces, such as a String,
     * Map, List, Double, Boolean or null, and toJson writes that value back by its runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "postbackUrl")

    /**
     * Shared by refreshToken and token, which are both read and written as nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<Any?> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    private val nullableListOfTenantAdapter: JsonAdapter<Any?> =
        moshi.adapter(JsonTypes.listOf(Tenant::class.java), emptySet(), "tenants")

    private val nullableUserInfoAdapter: JsonAdapter<Any?> =
        moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

    @Volatile
    private var constructorRef: Constructor<EnvisoLoginResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvisoLoginResponse)"
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // Starts with every bit set, and bit n is cleared when the key at index n is read. A JSON
        // null also clears the bit, so an explicit null replaces a default.
        var mask = -1
        var isRegistering: Boolean? = null
        var postbackUrl: Any? = null
        var refreshToken: String? = null
        var tenants: List<Tenant>? = null
        var token: String? = null
        var userInfo: UserInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isRegistering = booleanAdapter.fromJson(reader) as Boolean?
                    mask = mask and 1.inv()
                }
                1 -> {
                    postbackUrl = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 4.inv()
                }
                3 -> {
                    tenants = nullableListOfTenantAdapter.fromJson(reader) as List<Tenant>?
                    mask = mask and 8.inv()
                }
                4 -> {
                    token = nullableStringAdapter.fromJson(reader) as String?
                    mask = mask and 16.inv()
                }
                5 -> {
                    userInfo = nullableUserInfoAdapter.fromJson(reader) as UserInfo?
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so skipName must come
                    // before skipValue to drop both the unknown key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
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
            // Example: with no "token" key, bit 4 stays set and mask is 0xffffffd0. The
            // constructor receives the read values plus this mask and uses the mask to pick
            // token's default.
            val localConstructor = constructorRef ?: EnvisoLoginResponse::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Any::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    UserInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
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

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // A null value is passed to JsonAdapterErrors.throwNullPointer with a hint to use
        // nullSafe(), and the return stops any writing if that call comes back.
        val response = value_ as EnvisoLoginResponse?
        if (response == null) {
            JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("isRegistering")
        booleanAdapter.toJson(writer, response.isRegistering)
        writer.name("postbackUrl")
        nullableAnyAdapter.toJson(writer, response.postbackUrl)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, response.refreshToken)
        writer.name("tenants")
        nullableListOfTenantAdapter.toJson(writer, response.tenants)
        writer.name("token")
        nullableStringAdapter.toJson(writer, response.token)
        writer.name("userInfo")
        nullableUserInfoAdapter.toJson(writer, response.userInfo)
        writer.endObject()
    }
}
