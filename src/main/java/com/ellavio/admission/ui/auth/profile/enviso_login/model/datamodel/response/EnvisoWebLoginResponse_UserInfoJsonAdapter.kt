/*
 * Converts the JSON user-info object to and from EnvisoWebLoginResponse.UserInfo with Moshi.
 * fromJson matches each key against a fixed name list, parses the value with a shared adapter for
 * that type (the nested twoFactor object goes to its own adapter) and clears one mask bit per key
 * seen. If all seven keys arrive, the plain constructor is used. Otherwise the mask goes to a
 * reflected default-argument constructor that is cached in constructorRef. Names, case numbers,
 * bits and the reflected parameter types must stay in UserInfo's constructor order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker


class EnvisoWebLoginResponse_UserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnvisoWebLoginResponse.UserInfo?>() {
    /**
     * The position in this list is the case number in fromJson and fixes the mask bit for each
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "id",
        "lastLoginDate",
        "name",
        "profilePictureUrl",
        "ssoEnabled",
        "twoFactor"
    )

    /**
     * This adapter is shared by the four string fields email, lastLoginDate, name and
     * profilePictureUrl.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "email"
        )

    /**
     * The boxed Integer type lets a JSON null id come through as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "id"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "ssoEnabled"
        )

    /**
     * Parses the nested twoFactor object with whatever adapter Moshi resolves for TwoFactor.
     */
    private val twoFactorAdapter: JsonAdapter<EnvisoWebLoginResponse.UserInfo.TwoFactor?> =
        moshi.adapter(
            EnvisoWebLoginResponse.UserInfo.TwoFactor::class.java,
            emptySet(), "twoFactor"
        )

    /**
     * Filled on the first call where a key is missing and reused afterwards. The volatile write
     * publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoWebLoginResponse.UserInfo>? =
        null

    override fun fromJson(reader: JsonReader): EnvisoWebLoginResponse.UserInfo? {
        // All bits start set. A bit that is still set after the loop marks a key that never
        // appeared.
        var mask = 0.inv()
        var email: String? = null
        var id: Int? = null
        var lastLoginDate: String? = null
        var name: String? = null
        var profilePictureUrl: String? = null
        var ssoEnabled: Boolean? = null
        var twoFactor: EnvisoWebLoginResponse.UserInfo.TwoFactor? =
            null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is still pending after selectName fails, so it is skipped
                    // along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the last value wins. A JSON null still clears the bit, so
                    // the parameter becomes null rather than its default.
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastLoginDate = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    profilePictureUrl = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    ssoEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    twoFactor = twoFactorAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()
        // All seven fields present: use the plain constructor
        return if (mask == 127.inv()) {
            EnvisoWebLoginResponse.UserInfo(
                email = email,
                id = id,
                lastLoginDate = lastLoginDate,
                name = name,
                profilePictureUrl = profilePictureUrl,
                ssoEnabled = ssoEnabled,
                twoFactor = twoFactor
            )
        } else {
            // The trailing Int and marker parameters select the default-argument constructor.
            // Example: JSON holding only email and twoFactor leaves mask = -1 & ~1 & ~64, so id,
            // lastLoginDate, name, profilePictureUrl and ssoEnabled take their declared defaults.
            val localConstructor:
                    Constructor<EnvisoWebLoginResponse.UserInfo> =
                this.constructorRef
                    ?: EnvisoWebLoginResponse.UserInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        EnvisoWebLoginResponse.UserInfo.TwoFactor::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    ).also { this.constructorRef = it }

            // The marker argument is always null. Mask bits above bit 6 stay set but match no
            // parameter.
            localConstructor.newInstance(
                email, id, lastLoginDate, name,
                profilePictureUrl, ssoEnabled, twoFactor, mask, null
            )
        }
    }

    /**
     * Throws on a null UserInfo; callers must wrap the adapter with nullSafe() to write JSON null.
     * Otherwise all seven names are written in options order.
     */
    override fun toJson(writer: JsonWriter, value: EnvisoWebLoginResponse.UserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {

            writer.beginObject()
            writer.name("email")
            stringAdapter.toJson(writer, value.email)
            writer.name("id")
            nullableIntAdapter.toJson(writer, value.id)
            writer.name("lastLoginDate")
            stringAdapter.toJson(writer, value.lastLoginDate)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("profilePictureUrl")
            stringAdapter.toJson(writer, value.profilePictureUrl)
            writer.name("ssoEnabled")
            nullableBooleanAdapter.toJson(writer, value.ssoEnabled)
            writer.name("twoFactor")
            twoFactorAdapter.toJson(writer, value.twoFactor)
            writer.endObject()
        }
    }

    /**
     * 53 is the builder's starting capacity, the length of the label.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(EnvisoWebLoginResponse.UserInfo)") }
}
