/*
 * Reads and writes EnvisoSwitchTenantRequest as a JSON object with two string fields and a
 * nullable integer tenantId. fromJson stores each known key's value, clears that key's bit in a
 * mask and skips unknown keys. With all three keys present it calls the constructor directly.
 * Otherwise a reflected default-argument constructor, cached in constructorRef, fills the absent
 * fields with the class defaults of empty string and zero. toJson writes the three keys in
 * declaration order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter

class EnvisoSwitchTenantRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EnvisoSwitchTenantRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "refreshToken", "tenantId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * This uses the boxed Integer type, so the adapter can also return null for a JSON null
     * tenantId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "tenantId")

    @Volatile
    private var constructorRef: Constructor<EnvisoSwitchTenantRequest>? = null

    override fun fromJson(reader: JsonReader): EnvisoSwitchTenantRequest? {
        reader.beginObject()
        var mask = -1
        var email: String? = null
        var refreshToken: String? = null
        var tenantId: Int? = null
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
                    refreshToken = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    tenantId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // For an object with only email, the mask is -1 & ~1 = -2, not -8, so the defaults give
        // refreshToken an empty string and tenantId 0. An explicit JSON null still clears its bit
        // and stays null.
        if (mask == -8) {
            return EnvisoSwitchTenantRequest(email, refreshToken, tenantId)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        // The Integer parameter matches the nullable tenantId, while the primitive int that
        // follows is the mask.
        val ctor = local ?: (EnvisoSwitchTenantRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(email, refreshToken, tenantId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EnvisoSwitchTenantRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("tenantId")
        nullableIntAdapter.toJson(writer, value.tenantId)
        writer.endObject()
    }

    override fun toString(): String = ByteConverter.i(47, "GeneratedJsonAdapter(EnvisoSwitchTenantRequest)")
}
