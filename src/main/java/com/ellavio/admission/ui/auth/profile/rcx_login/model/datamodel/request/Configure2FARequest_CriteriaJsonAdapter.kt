/*
 * Reads and writes Configure2FARequest.Criteria as a JSON object with "DisplayName" and "Issuer",
 * both going through one shared String adapter. fromJson marks present keys in a bit mask. It
 * builds the object directly when both were read, otherwise through a cached default-argument
 * constructor. toJson writes both names in the same order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class Configure2FARequest_CriteriaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Configure2FARequest.Criteria>() {
    private val options: JsonReader.Options = JsonReader.Options.of("DisplayName", "Issuer")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "displayName")

    @Volatile
    private var constructorRef: Constructor<Configure2FARequest.Criteria>? = null

    override fun fromJson(reader: JsonReader): Configure2FARequest.Criteria {
        reader.beginObject()
        // Bit 0 tracks DisplayName and bit 1 Issuer; a duplicate key overwrites the earlier value
        // and its bit stays cleared.
        var switchingMask: Int = -1
        var result_displayName: String? = null
        var result_issuer: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_displayName = stringAdapter.fromJson(reader)

                    switchingMask = switchingMask and 1.inv()
                }

                1 -> {
                    result_issuer = stringAdapter.fromJson(reader)

                    switchingMask = switchingMask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read leaves -4. An empty object leaves -1, which yields the declared
        // empty-string defaults for both fields.
        if (switchingMask == 0xFFFFFFFC.toInt()) {
            return Configure2FARequest.Criteria(
                displayName = result_displayName,
                issuer = result_issuer,
            )
        }
        // Reached only when a key is missing. For example, {"Issuer":"x"} leaves 0xFFFFFFFD, so
        // displayName takes its default, whereas "DisplayName": null would give null.
        val constructor_local: Constructor<Configure2FARequest.Criteria> =
            this.constructorRef ?: Configure2FARequest.Criteria::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        return constructor_local.newInstance(
            result_displayName,
            result_issuer,
            switchingMask, /* DefaultConstructorMarker */
            null)
    }

    override fun toJson(writer: JsonWriter, value_: Configure2FARequest.Criteria?) {
        // With a null value_, ErrorReporter3.report is called and the writer gets nothing.
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("DisplayName")
        stringAdapter.toJson(writer, value_.displayName)

        writer.name("Issuer")
        stringAdapter.toJson(writer, value_.issuer)

        writer.endObject()
    }

    /**
     * The 50 equals the character count of the label string.
     */
    override fun toString() = ByteConverter.sizedString(50,
        "GeneratedJsonAdapter(Configure2FARequest.Criteria)")
}
