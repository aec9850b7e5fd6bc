/*
 * Converts the JSON twoFactor object to and from EnvisoWebLoginResponse.UserInfo.TwoFactor with
 * Moshi. Two mask bits track whether enabled and required appeared. With both present the plain
 * constructor runs. Otherwise a cached, reflected default-argument constructor lets the missing
 * one take its declared default.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker


class EnvisoWebLoginResponse_UserInfo_TwoFactorJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnvisoWebLoginResponse.UserInfo.TwoFactor?>() {
    /**
     * Index 0 is enabled and index 1 is required, which match mask bits 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "required")

    /**
     * A single boxed-Boolean adapter parses both fields, so a JSON null gives a null value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "enabled"
        )

    @Volatile
    private var constructorRef: Constructor<EnvisoWebLoginResponse.UserInfo.TwoFactor>? =
        null

    override fun fromJson(reader: JsonReader): EnvisoWebLoginResponse.UserInfo.TwoFactor? {
        // -1 means every bit is set, which is the same start value as 0.inv() in the other
        // adapters.
        var mask = -1
        var enabled: Boolean? = null
        var required: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unmatched name is skipped along with its value.
                    reader.skipValue()
                }
                0 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // Both fields present: use the plain constructor
        return if (mask == 3.inv()) {
            EnvisoWebLoginResponse.UserInfo.TwoFactor(
                enabled = enabled,
                required = required
            )
        } else {
            // Example: JSON with only enabled gives mask = -2. Bit 1 stays set, so required takes
            // its declared default.
            val localConstructor:
                    Constructor<EnvisoWebLoginResponse.UserInfo.TwoFactor> =
                this.constructorRef
                    ?: EnvisoWebLoginResponse.UserInfo.TwoFactor::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .also { this.constructorRef = it }

            // The mask and a null marker follow the two field values, matching the reflected
            // signature.
            localConstructor.newInstance(enabled, required, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EnvisoWebLoginResponse.UserInfo.TwoFactor?
    ) {
        // Throws on null instead of writing JSON null. Otherwise both names are always written,
        // enabled first.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {

            writer.beginObject()
            writer.name("enabled")
            nullableBooleanAdapter.toJson(writer, value.enabled)
            writer.name("required")
            nullableBooleanAdapter.toJson(writer, value.required)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(
        63
    ) { append("GeneratedJsonAdapter(EnvisoWebLoginResponse.UserInfo.TwoFactor)") }
}
