/*
 * Maps AppConfigsNew to and from a JSON object of four string members, all read and written
 * through one shared string adapter. fromJson records which members appeared in a bit mask. If all
 * four did, it calls the public constructor. Otherwise it passes the mask to a cached reflective
 * Kotlin default-argument constructor, so absent members keep their defaults. toJson writes all
 * four members in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.JsonAdapterErrors

class AppConfigsNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigsNew>() {
    @Volatile
    private var constructorRef: Constructor<AppConfigsNew>? = null

    /**
     * selectName returns the index of a matched name in this list or -1, so this order must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "applicationId",
        "configuration", "applicationName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AppConfigsNew").append(')') }

    override fun fromJson(reader: JsonReader): AppConfigsNew {
        var id: String? = null
        var applicationId: String? = null
        var configuration: String? = null
        var applicationName: String? = null
        // Each bit still set marks a field missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so null then reaches the
                    // constructor instead of the default; a repeated key just overwrites the
                    // earlier value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    applicationId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    configuration = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    applicationName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -1 with bits 1, 2, 4 and 8 cleared is -16, so all four were present. Example: only id
        // and configuration gives -1 & ~1 & ~4 = -6 and takes the reflective path.
        if (mask0 == -16) {
            return AppConfigsNew(
                id = id,
                applicationId = applicationId,
                configuration = configuration,
                applicationName = applicationName)
        }
        // Missing fields take their defaults through the synthetic constructor
        val localConstructor: Constructor<AppConfigsNew> = this.constructorRef
            ?: AppConfigsNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Mask bits still set tell the default-argument constructor which parameters to replace
        // with defaults; the trailing null fills the marker slot.
        return localConstructor.newInstance(id, applicationId, configuration, applicationName, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigsNew?) {
        if (value_ == null) {
                JsonAdapterErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
                return
            }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("applicationId")
        this.stringAdapter.toJson(writer, value_.applicationId)
        writer.name("configuration")
        this.stringAdapter.toJson(writer, value_.configuration)
        writer.name("applicationName")
        this.stringAdapter.toJson(writer, value_.applicationName)
        writer.endObject()
    }
}
