/*
 * Reads and writes TwoFASetupCode, whose four string keys share one String adapter. fromJson keeps
 * one local per key and a four-bit mask, with one bit per key in declaration order. When every key
 * appeared, the mask equals -16 and the primary constructor is called directly. Otherwise the
 * cached default-arguments constructor receives the mask and fills each still-flagged field with
 * its empty-string default. toJson writes all four keys in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for TwoFASetupCode
 */
class Configure2FAResponse_Result_TwoFASetupCodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Configure2FAResponse.Result.TwoFASetupCode>() {

    /**
     * The option indices 0 to 3 follow this list order, and each case below clears the bit with
     * the same index.
     */
    private val options = JsonReader.Options.of(
        "account",
        "manualEntryKey",
        "qrCodeSetupImageUrl",
        "uniqueKey"
    )

    /**
     * One adapter is enough because all four properties are String?.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "account"
        )

    @Volatile
    private var constructorRef:
            Constructor<Configure2FAResponse.Result.TwoFASetupCode>? = null

    override fun fromJson(
        reader: JsonReader
    ): Configure2FAResponse.Result.TwoFASetupCode {

        var accountValue: String? = null
        var manualKeyValue: String? = null
        var qrUrlValue: String? = null
        var uniqueKeyValue: String? = null

        // Bits 0 to 3 stand for account, manualEntryKey, qrCodeSetupImageUrl and uniqueKey; a set
        // bit means the key was not read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountValue = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    manualKeyValue = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    qrUrlValue = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    uniqueKeyValue = stringAdapter.fromJson(reader)
                    // Clearing all four bits gives -1 and ~1 and ~2 and ~4 and ~8 = -16.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, JSON with only account and uniqueKey leaves mask -1 and ~1 and ~8 = -10.
        // Bits 1 and 2 stay set, so the path below fills manualEntryKey and qrCodeSetupImageUrl
        // with "".
        if (mask == -16) {
            return Configure2FAResponse.Result.TwoFASetupCode(
                account = accountValue,
                manualEntryKey = manualKeyValue,
                qrCodeSetupImageUrl = qrUrlValue,
                uniqueKey = uniqueKeyValue
            )
        }

        // Four String parameters, the int mask and the marker must mirror the data class
        // constructor; adding a property requires updating this list and the arguments below.
        val ctor =
            constructorRef
                ?: Configure2FAResponse.Result.TwoFASetupCode::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }

        // Values are passed in constructor declaration order, and the final null fills the marker
        // parameter.
        return ctor.newInstance(
            accountValue,
            manualKeyValue,
            qrUrlValue,
            uniqueKeyValue,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Configure2FAResponse.Result.TwoFASetupCode?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Null property values are written through stringAdapter rather than skipped, so every key
        // always appears in the output.
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)

        writer.name("manualEntryKey")
        stringAdapter.toJson(writer, value_.manualEntryKey)

        writer.name("qrCodeSetupImageUrl")
        stringAdapter.toJson(writer, value_.qrCodeSetupImageUrl)

        writer.name("uniqueKey")
        stringAdapter.toJson(writer, value_.uniqueKey)

        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(Configure2FAResponse.Result.TwoFASetupCode)"
}
