/*
 * Converts TokenResponse to and from JSON using one shared nullable String adapter for all six
 * keys. fromJson clears one mask bit for each key it reads. When all six were read, it calls the
 * constructor directly; otherwise it calls the cached synthetic defaults constructor, so the
 * absent properties get their declared defaults. toJson writes the six keys in the same order as
 * options.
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

class TokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenResponse>() {
    /**
     * Keys keep their colons as literal JSON names. Their order fixes the indexes 0 to 5 matched
     * in fromJson and the mask bits 0x01 to 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "custom:language",
        "custom:tenantid",
        "custom:tenanttype",
        "custom:userid",
        "email",
        "name"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customLanguage")

    @Volatile
    private var constructorRef: Constructor<TokenResponse>? = null

    override fun fromJson(reader2: JsonReader): TokenResponse {
        var reader = reader2
        reader.beginObject()
        var strCustomLanguage: String? = null
        var strCustomTenantid: String? = null
        var strCustomTenanttype: String? = null
        var strCustomUserid: String? = null
        var strEmail: String? = null
        var strName: String? = null

        // Each of the six keys clears its own bit, from 0x01 for custom:language up to 0x20 for
        // name.
        var intMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so that property stays null
                    // rather than taking the empty-string default.
                    strCustomLanguage = stringAdapter.fromJson(reader)
                    intMask = intMask and 0x01.inv()
                }

                1 -> {
                    strCustomTenantid = stringAdapter.fromJson(reader)
                    intMask = intMask and 0x02.inv()
                }

                2 -> {
                    strCustomTenanttype = stringAdapter.fromJson(reader)
                    intMask = intMask and 0x04.inv()
                }

                3 -> {
                    strCustomUserid = stringAdapter.fromJson(reader)
                    intMask = intMask and 0x08.inv()
                }

                4 -> {
                    strEmail = stringAdapter.fromJson(reader)
                    intMask = intMask and 0x10.inv()
                }

                5 -> {
                    strName = stringAdapter.fromJson(reader)
                    intMask = intMask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the low six bits cleared is -64. For JSON holding only email, the mask is -17,
        // and the other five properties are built with their defaults.
        if (intMask == -64) return TokenResponse(
            strCustomLanguage,
            strCustomTenantid,
            strCustomTenanttype,
            strCustomUserid,
            strEmail,
            strName
        ) else {
            var localConstructor: Constructor<TokenResponse>? = constructorRef
            if (localConstructor == null) {
                // Six String parameters match the properties in order, followed by the default
                // mask and Kotlin's marker type. This list must track TokenResponse's constructor.
                localConstructor = TokenResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The mask tells the synthetic constructor which parameters to replace with defaults;
            // null fills the marker slot.
            return localConstructor.newInstance(
                strCustomLanguage,
                strCustomTenantid,
                strCustomTenanttype,
                strCustomUserid,
                strEmail,
                strName,
                intMask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, _value: TokenResponse?) {
        // A null value is routed to ErrorReporter3.reportNull instead of being written.
        if (_value == null) ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.") else {
            writer.beginObject()
            writer.name("custom:language")
            stringAdapter.toJson(writer, _value.customLanguage)
            writer.name("custom:tenantid")
            stringAdapter.toJson(writer, _value.customTenantid)
            writer.name("custom:tenanttype")
            stringAdapter.toJson(writer, _value.customTenanttype)
            writer.name("custom:userid")
            stringAdapter.toJson(writer, _value.customUserid)
            writer.name("email")
            stringAdapter.toJson(writer, _value.email)
            writer.name("name")
            stringAdapter.toJson(writer, _value.name)
            writer.endObject()
        }
    }

    /**
     * 35 equals the length of the literal passed with it.
     */
    override fun toString(): String =
        ByteConverter.buildString(35, "GeneratedJsonAdapter(TokenResponse)")
}
