/*
 * Converts Tenant objects to and from JSON objects with nine known keys. Each value is handed to a
 * nullable Moshi adapter created once in the constructor. fromJson collects values in locals and
 * uses an int bitmask to record whether id and mfaEnabled were seen. When both were seen, it calls
 * the Tenant constructor directly; otherwise it calls Kotlin's synthetic defaults constructor,
 * found by reflection and cached, so the missing ones take their declared defaults. toJson writes
 * all nine keys in a fixed order.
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

class TenantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tenant>() {
    /**
     * The order of these keys sets the index that selectName returns, and the when branches in
     * fromJson match on those indexes. Reordering or inserting a key means renumbering the
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "licenses",
        "logoUrl",
        "mfaEnabled",
        "name",
        "profileImage",
        "settings",
        "tenantKey",
        "tenantType"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableLicensesAdapter: JsonAdapter<Licenses?> =
        moshi.adapter(Licenses::class.java, emptySet(), "licenses")

    /**
     * One adapter serves every String property: logoUrl, name, profileImage, tenantKey and
     * tenantType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mfaEnabled")

    private val nullableSettingsAdapter: JsonAdapter<Settings?> =
        moshi.adapter(Settings::class.java, emptySet(), "settings")

    @Volatile
    private var constructorRef: Constructor<Tenant>? = null

    override fun fromJson(reader2: JsonReader): Tenant {
        var reader = reader2
        reader.beginObject()
        var intId: Int? = null
        var objLicenses: Licenses? = null
        var strLogoUrl: String? = null
        var boolMfaEnabled: Boolean? = null
        var strName: String? = null
        var strProfileImage: String? = null
        var objSettings: Settings? = null
        var strTenantKey: String? = null
        var strTenantType: String? = null

        // All bits start set, and only bits 0x01 (id) and 0x08 (mfaEnabled) are ever cleared. The
        // other seven values therefore never take constructor defaults and are passed as read, or
        // null when absent.
        var intMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its whole value, nested or
                    // not, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    intId = nullableIntAdapter.fromJson(
                        reader
                    )
                    // A cleared bit marks a field that was read, so its default is not applied
                    intMask = intMask and 0x01.inv()
                }

                1 -> objLicenses = nullableLicensesAdapter.fromJson(
                    reader
                )

                2 -> strLogoUrl = nullableStringAdapter.fromJson(
                    reader
                )

                3 -> {
                    boolMfaEnabled = nullableBooleanAdapter.fromJson(
                        reader
                    )
                    intMask = intMask and 0x08.inv()
                }

                4 -> strName = nullableStringAdapter.fromJson(
                    reader
                )

                5 -> strProfileImage =
                    nullableStringAdapter.fromJson(
                        reader
                    )

                6 -> objSettings = nullableSettingsAdapter.fromJson(
                    reader
                )

                7 -> strTenantKey =
                    nullableStringAdapter.fromJson(
                        reader
                    )

                8 -> strTenantType =
                    nullableStringAdapter.fromJson(
                        reader
                    )
            }
        }
        reader.endObject()
        // -1 with 0x01 and 0x08 cleared is -10, so both tracked keys were present. If only id was
        // read, the mask is -2, and the else branch runs with bit 0x08 still set, so mfaEnabled
        // gets its default.
        if (intMask == -10) return Tenant(
            intId,
            objLicenses,
            strLogoUrl,
            boolMfaEnabled,
            strName,
            strProfileImage,
            objSettings,
            strTenantKey,
            strTenantType
        ) else {
            var localConstructor: Constructor<Tenant>? = constructorRef
            if (localConstructor == null) {
                // The parameter types follow the nine properties in declaration order, then the
                // int mask and marker that Kotlin adds for default arguments. They must change
                // with Tenant's constructor, or the lookup throws NoSuchMethodException.
                localConstructor = Tenant::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Licenses::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Settings::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The mask is the tenth argument, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                intId,
                objLicenses,
                strLogoUrl,
                boolMfaEnabled,
                strName,
                strProfileImage,
                objSettings,
                strTenantKey,
                strTenantType,
                intMask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, _value: Tenant?) {
        // A null value is not written; it goes to ErrorReporter3.reportNull with a message
        // pointing callers to nullSafe().
        if (_value == null) ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.") else {
            writer.beginObject()
            writer.name("id")
            nullableIntAdapter.toJson(writer, _value.id)
            writer.name("licenses")
            nullableLicensesAdapter.toJson(writer, _value.licenses)
            writer.name("logoUrl")
            nullableStringAdapter.toJson(writer, _value.logoUrl)
            writer.name("mfaEnabled")
            nullableBooleanAdapter.toJson(writer, _value.mfaEnabled)
            writer.name("name")
            nullableStringAdapter.toJson(writer, _value.name)
            writer.name("profileImage")
            nullableStringAdapter.toJson(writer, _value.profileImage)
            writer.name("settings")
            nullableSettingsAdapter.toJson(writer, _value.settings)
            writer.name("tenantKey")
            nullableStringAdapter.toJson(writer, _value.tenantKey)
            writer.name("tenantType")
            nullableStringAdapter.toJson(writer, _value.tenantType)
            writer.endObject()
        }
    }

    /**
     * The first argument, 28, equals the length of the literal that follows it.
     */
    override fun toString(): String =
        ByteConverter.buildString(28, "GeneratedJsonAdapter(Tenant)")
}
