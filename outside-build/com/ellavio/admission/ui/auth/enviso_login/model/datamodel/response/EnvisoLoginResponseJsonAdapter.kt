/*
 * Converts the login reply between JSON and EnvisoLoginResponse with Moshi. fromJson matches each
 * key against a fixed name table and hands its value to a delegate adapter obtained from Moshi at
 * construction. It records in a bitmask which properties appeared. When all six appear, the
 * primary constructor is called directly; otherwise a defaults constructor, found by reflection
 * and cached in a volatile field, receives the mask so the data class fills in its own defaults.
 * toJson writes the six fields back in table order.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EnvisoLoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnvisoLoginResponse>() {
    /**
     * Order matters: selectName returns the position in this list, and each when branch and mask
     * bit in fromJson is keyed to that position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isRegistering",
            "postbackUrl",
            "refreshToken",
            "tenants",
            "token",
            "userInfo",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isRegistering",
        )

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "postbackUrl",
        )

    /**
     * Shared by refreshToken and token, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "refreshToken",
        )

    private val nullableListOfTenantAdapter: JsonAdapter<List<Tenant>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Tenant::class.java,
            ),
            emptySet(),
            "tenants",
        )

    private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
        moshi.adapter(
            UserInfo::class.java,
            emptySet(),
            "userInfo",
        )

    /**
     * Holds the Kotlin defaults constructor after its first lookup; volatile so other threads see
     * it, and a race only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoLoginResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EnvisoLoginResponse)"

    override fun fromJson(reader: JsonReader): EnvisoLoginResponse {
        var isRegistering: Boolean? = null
        var postbackUrl: Any? = null
        var refreshToken: String? = null
        var tenants: List<Tenant>? = null
        var token: String? = null
        var userInfo: UserInfo? = null
        // Each property read clears its bit; bits still set mark properties that take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table, which selectName reports as -1, are dropped along
                    // with their values instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null still clears its bit, so the property becomes
                    // null instead of taking its default.
                    isRegistering = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    postbackUrl = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tenants = nullableListOfTenantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    userInfo = nullableUserInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all six bits, 0 through 5, leaves 0xffffffc0, which means every key was
        // present. Example: a reply with only "token" leaves the mask at 0xffffffef, so this test
        // fails and the other five take the defaults declared in EnvisoLoginResponse, such as
        // isRegistering false and refreshToken empty.
        if (mask0 == 0xffffffc0.toInt()) {
            return EnvisoLoginResponse(
                isRegistering = isRegistering,
                postbackUrl = postbackUrl,
                refreshToken = refreshToken,
                tenants = tenants,
                token = token,
                userInfo = userInfo,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters mirror the six properties, followed by the int mask and the
                // marker type that identify the constructor Kotlin generates for default
                // arguments.
                localConstructor =
                    EnvisoLoginResponse::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Any::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        UserInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // The trailing null fills the marker slot, which carries no data.
            return localConstructor.newInstance(
                isRegistering,
                postbackUrl,
                refreshToken,
                tenants,
                token,
                userInfo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EnvisoLoginResponse?,
    ) {
        // A null top-level value is rejected; nullSafe() wraps this adapter to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether the null then appears in the
        // output depends on the writer's null settings.
        writer.name("isRegistering")
        nullableBooleanAdapter.toJson(
            writer,
            value_.isRegistering,
        )
        writer.name("postbackUrl")
        nullableAnyAdapter.toJson(
            writer,
            value_.postbackUrl,
        )
        writer.name("refreshToken")
        nullableStringAdapter.toJson(
            writer,
            value_.refreshToken,
        )
        writer.name("tenants")
        nullableListOfTenantAdapter.toJson(
            writer,
            value_.tenants,
        )
        writer.name("token")
        nullableStringAdapter.toJson(
            writer,
            value_.token,
        )
        writer.name("userInfo")
        nullableUserInfoAdapter.toJson(
            writer,
            value_.userInfo,
        )
        writer.endObject()
    }
}
