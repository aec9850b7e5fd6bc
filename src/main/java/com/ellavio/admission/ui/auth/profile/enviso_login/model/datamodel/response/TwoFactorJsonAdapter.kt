/*
 * Converts TwoFactor to and from JSON with keys enabled and required, sharing one nullable Boolean
 * adapter for both. fromJson marks each key it reads by clearing a bit. It builds directly when
 * both were seen, or through the cached synthetic defaults constructor otherwise. toJson writes
 * both keys in order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

import unnamed.ByteConverter
import unnamed.ErrorReporter3

class TwoFactorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TwoFactor>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "required"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<TwoFactor>? = null

    override fun fromJson(reader2: JsonReader): TwoFactor {
        var reader = reader2
        reader.beginObject()
        var boolEnabled: Boolean? = null
        var boolRequired: Boolean? = null
        // Bit 0x01 tracks enabled and 0x02 tracks required; a set bit after the loop means the key
        // never appeared.
        var intMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    boolEnabled =
                        nullableBooleanAdapter.fromJson(
                            reader
                        )
                    intMask = intMask and 0x01.inv()
                }

                1 -> {
                    boolRequired =
                        nullableBooleanAdapter.fromJson(
                            reader
                        )
                    intMask = intMask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4. If only enabled was read, the mask is -3, and required falls
        // to its default of false.
        if (intMask == -4) return TwoFactor(
            boolEnabled,
            boolRequired
        ) else {
            var localConstructor: Constructor<TwoFactor>? = constructorRef
            if (localConstructor == null) {
                // The parameter types are the two Boolean properties, then the mask and Kotlin's
                // default-constructor marker. This list must match TwoFactor's constructor.
                localConstructor = TwoFactor::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                boolEnabled,
                boolRequired,
                intMask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, _value: TwoFactor?) {
        if (_value == null) ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.") else {
            writer.beginObject()
            writer.name("enabled")
            nullableBooleanAdapter.toJson(writer, _value.enabled)
            writer.name("required")
            nullableBooleanAdapter.toJson(writer, _value.required)
            writer.endObject()
        }
    }

    /**
     * 31 equals the length of the accompanying literal.
     */
    override fun toString(): String =
        ByteConverter.buildString(31, "GeneratedJsonAdapter(TwoFactor)")
}
