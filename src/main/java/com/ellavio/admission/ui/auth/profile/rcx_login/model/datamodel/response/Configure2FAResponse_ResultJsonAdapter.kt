/*
 * Reads and writes Configure2FAResponse.Result, delegating the "twoFASetupCode" object to Moshi's
 * adapter for TwoFASetupCode. Reading fills a single local value and a one-bit mask. The mask
 * picks between the plain constructor, used when the key was present, and the cached reflective
 * default-arguments constructor, used when it was absent. Writing always emits exactly one key.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for Result
 */
class Configure2FAResponse_ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<Configure2FAResponse.Result>() {

    private val options = JsonReader.Options.of("twoFASetupCode")

    private val twoFASetupCodeAdapter: JsonAdapter<Configure2FAResponse.Result.TwoFASetupCode?> =
        moshi.adapter(
            Configure2FAResponse.Result.TwoFASetupCode::class.java,
            emptySet(),
            "twoFASetupCode"
        )

    @Volatile
    private var constructorRef:
            Constructor<Configure2FAResponse.Result>? = null

    override fun fromJson(reader: JsonReader): Configure2FAResponse.Result {

        var twoFASetupCodeValue:
                Configure2FAResponse.Result.TwoFASetupCode? = null
        // Bit 0 set means "twoFASetupCode" is still missing; -1 has every bit set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    twoFASetupCodeValue = twoFASetupCodeAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, which is the "all present" value tested
                    // after the loop.
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Unknown keys and their values, including nested objects, are consumed so the
                    // loop can continue with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return Configure2FAResponse.Result(
                twoFASetupCode = twoFASetupCodeValue
            )
        }

        // The parameter types must match the synthetic constructor exactly: the field type, an int
        // mask, then the marker class. Otherwise getDeclaredConstructor throws
        // NoSuchMethodException.
        val ctor = constructorRef ?: Configure2FAResponse.Result::class.java.getDeclaredConstructor(
            Configure2FAResponse.Result.TwoFASetupCode::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // With mask -1, the synthetic constructor ignores the passed null and builds a default
        // TwoFASetupCode().
        return ctor.newInstance(
            twoFASetupCodeValue,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Configure2FAResponse.Result?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("twoFASetupCode")
        // A null twoFASetupCode is handed to the delegate adapter as is.
        twoFASetupCodeAdapter.toJson(writer, value_.twoFASetupCode)
        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(Configure2FAResponse.Result)"
}
