/*
 * Converts the JSON tenant object to and from EnvisoWebLoginResponse.Tenant with Moshi. fromJson
 * reads the object's keys once and hands each known key to a shared per-type adapter. A bitmask
 * records which of the eleven keys appeared, and that mask decides between the plain constructor
 * and a reflected default-argument constructor, which is cached after first use. The key list,
 * case numbers, bit values and reflected parameter list all follow Tenant's constructor order, so
 * a field change must update every one of them.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoWebLoginResponse.Tenant


class EnvisoWebLoginResponse_TenantJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnvisoWebLoginResponse.Tenant?>() {
    /**
     * A key's index in this list is the case number selectName returns in fromJson, so reordering
     * it changes which variable and which mask bit each key sets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "apiKey",
        "coverImageUrl",
        "description",
        "id",
        "licenses",
        "logoUrl",
        "mfaEnabled",
        "name",
        "tenantKey",
        "tenantType"
    )

    /**
     * This adapter is reused for all eight string fields, not just address.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "address"
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null gives a null id instead of
     * failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "id"
        )

    private val licensesAdapter: JsonAdapter<Licenses?> =
        moshi.adapter(
            Licenses::class.java, emptySet(),
            "licenses"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "mfaEnabled"
        )

    @Volatile
    private var constructorRef: Constructor<Tenant>? = null

    override fun fromJson(reader: JsonReader): Tenant? {
        // Starts with every bit set (-1). Each key read clears its own bit, so a bit still set at
        // the end means that parameter never appeared.
        var mask = 0.inv()
        var address: String? = null
        var apiKey: String? = null
        var coverImageUrl: String? = null
        var description: String? = null
        var id: Int? = null
        var licenses: Licenses? = null
        var logoUrl: String? = null
        var mfaEnabled: Boolean? = null
        var name: String? = null
        var tenantKey: String? = null
        var tenantType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped to move past unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one and the mask
                    // does not change. An explicit JSON null also clears the bit, so null replaces
                    // the field's default.
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    apiKey = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    coverImageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    licenses = licensesAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    mfaEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    tenantKey = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    tenantType = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }

        reader.endObject()
        // All eleven fields present: use the plain constructor
        return if (mask == 2047.inv()) {
            Tenant(
                address = address,
                apiKey = apiKey,
                coverImageUrl = coverImageUrl,
                description = description,
                id = id,
                licenses = licenses,
                logoUrl = logoUrl,
                mfaEnabled = mfaEnabled,
                name = name,
                tenantKey = tenantKey,
                tenantType = tenantType
            )
        } else {
            // The extra Int and DefaultConstructorMarker parameters select Kotlin's
            // default-argument constructor, in which each set mask bit makes its parameter take
            // the declared default. Example: JSON with only id and name gives mask = -1 & ~16 &
            // ~256, so the other nine parameters get defaults. If this type list differs from
            // Tenant's constructor, getDeclaredConstructor throws.
            val localConstructor: Constructor<Tenant> = this.constructorRef
                ?: Tenant::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Licenses::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }

            localConstructor.newInstance(
                address,
                apiKey,
                coverImageUrl,
                description,
                id,
                licenses,
                logoUrl,
                mfaEnabled,
                name,
                tenantKey,
                tenantType,
                mask,
                null
            )
        }
    }

    /**
     * A null Tenant throws instead of being written as JSON null, so callers must wrap the adapter
     * with nullSafe(). Otherwise a name is written for every key in options order, and each value,
     * null or not, goes to its adapter.
     */
    override fun toJson(writer: JsonWriter, value: Tenant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {

            writer.beginObject()
            writer.name("address")
            stringAdapter.toJson(writer, value.address)
            writer.name("apiKey")
            stringAdapter.toJson(writer, value.apiKey)
            writer.name("coverImageUrl")
            stringAdapter.toJson(writer, value.coverImageUrl)
            writer.name("description")
            stringAdapter.toJson(writer, value.description)
            writer.name("id")
            nullableIntAdapter.toJson(writer, value.id)
            writer.name("licenses")
            licensesAdapter.toJson(writer, value.licenses)
            writer.name("logoUrl")
            stringAdapter.toJson(writer, value.logoUrl)
            writer.name("mfaEnabled")
            nullableBooleanAdapter.toJson(writer, value.mfaEnabled)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("tenantKey")
            stringAdapter.toJson(writer, value.tenantKey)
            writer.name("tenantType")
            stringAdapter.toJson(writer, value.tenantType)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label for the adapted type; 51 is the builder's starting capacity, equal to
     * the label's length.
     */
    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(EnvisoWebLoginResponse.Tenant)") }
}
