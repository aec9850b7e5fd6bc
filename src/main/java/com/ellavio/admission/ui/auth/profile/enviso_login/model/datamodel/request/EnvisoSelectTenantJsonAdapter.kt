/*
 * Reads and writes EnvisoSelectTenant as a JSON object with three nullable string fields. fromJson
 * reads keys in whatever order they arrive, storing each value and clearing that key's mask bit,
 * and skips unknown keys. The resulting mask picks either the direct constructor or a reflected
 * default-argument constructor cached in constructorRef. toJson writes email, refreshToken and
 * tenantId in that order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ByteConverter

class EnvisoSelectTenantJsonAdapter(moshi: Moshi) : JsonAdapter<EnvisoSelectTenant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "refreshToken", "tenantId")
    /**
     * A single nullable String adapter handles all three fields, so a JSON null is accepted for
     * any of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<EnvisoSelectTenant>? = null

    override fun fromJson(reader: JsonReader): EnvisoSelectTenant? {
        reader.beginObject()
        var mask = -1
        var email: String? = null
        var refreshToken: String? = null
        var tenantId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    tenantId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals -1 & ~1 & ~2 & ~4 = -8 only when all three keys appeared. For an object
        // with only email and tenantId it is -6, leaving bit 1 set, so refreshToken takes its
        // default null.
        if (mask == -8) {
            return EnvisoSelectTenant(email, refreshToken, tenantId)
        }
        // Properties missing from the JSON get their defaults through the synthetic constructor.
        val local = constructorRef
        val ctor = local ?: (EnvisoSelectTenant::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(email, refreshToken, tenantId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EnvisoSelectTenant?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every field is written even when null; whether a null pair reaches the output depends on
        // the writer's serializeNulls setting.
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, value.tenantId)
        writer.endObject()
    }

    override fun toString(): String = ByteConverter.i(40, "GeneratedJsonAdapter(EnvisoSelectTenant)")
}
