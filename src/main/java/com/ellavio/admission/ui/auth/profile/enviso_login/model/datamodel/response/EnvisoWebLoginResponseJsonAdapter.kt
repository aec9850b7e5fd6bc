/*
 * Converts between JSON and EnvisoWebLoginResponse with Moshi, using delegate adapters built once
 * in the constructor. Reading records in a bitmask which of the five keys appeared, and the mask
 * picks either the plain constructor or a cached defaults constructor found by reflection. Writing
 * emits every key in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class EnvisoWebLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvisoWebLoginResponse>() {

    /**
     * selectName returns indexes in this order, and the when branches in fromJson depend on it, so
     * reordering these strings means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isRegistering",
        "refreshToken",
        "tenants",
        "token",
        "userInfo"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRegistering")

    /**
     * Shared by refreshToken and token, since both fields are strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    private val tenantsAdapter: JsonAdapter<List<EnvisoWebLoginResponse.Tenant>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EnvisoWebLoginResponse.Tenant::class.java
            ),
            emptySet(),
            "tenants"
        )

    private val userInfoAdapter: JsonAdapter<EnvisoWebLoginResponse.UserInfo?> =
        moshi.adapter(EnvisoWebLoginResponse.UserInfo::class.java, emptySet(), "userInfo")

    /**
     * Cached after the first read that lacks a key. Concurrent first reads may each look it up and
     * store it, but they get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoWebLoginResponse>? = null

    override fun toString(): String =
        ByteConverter.i(44, "GeneratedJsonAdapter(EnvisoWebLoginResponse)")

    override fun fromJson(reader: JsonReader): EnvisoWebLoginResponse {
        reader.beginObject()
        // Starts with all bits set, and bit n is cleared when key n is seen. A key sent as JSON
        // null therefore counts as present and stays null instead of taking its default.
        var mask = -1
        var isRegistering: Boolean? = null
        var refreshToken: String? = null
        var tenants: List<EnvisoWebLoginResponse.Tenant>? = null
        var token: String? = null
        var userInfo: EnvisoWebLoginResponse.UserInfo? = null

        while (reader.hasNext()) {
            // Unknown keys return -1, and their values are skipped, so extra fields in the
            // response are ignored.
            when (reader.selectName(options)) {
                0 -> { isRegistering = booleanAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { refreshToken = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { tenants = tenantsAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { token = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { userInfo = userInfoAdapter.fromJson(reader); mask = mask and 16.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 4 of -1 leaves -32, which means all five keys appeared. If only token
        // was missing, its bit 8 stays set, so mask is -24 and the read goes to the defaults
        // constructor.
        if (mask == -32) {
            return EnvisoWebLoginResponse(
                isRegistering, refreshToken, tenants, token, userInfo
            )
        }

        // Some fields were absent: the synthetic defaults constructor fills them in from the mask
        val ctor = constructorRef ?: EnvisoWebLoginResponse::class.java
            .getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                String::class.java,
                EnvisoWebLoginResponse.UserInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // The set bits in mask tell the generated constructor which arguments to replace with
        // their declared defaults, and the trailing null fills the marker parameter.
        return ctor.newInstance(
            isRegistering, refreshToken, tenants, token, userInfo, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: EnvisoWebLoginResponse?) {
        // A null value is not written: the message goes to ErrorReporter3.v and the method returns
        // without touching the writer.
        if (value == null) {
            ErrorReporter3.v("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("isRegistering")
        booleanAdapter.toJson(writer, value.isRegistering)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("tenants")
        tenantsAdapter.toJson(writer, value.tenants)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.endObject()
    }
}
