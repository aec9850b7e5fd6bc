/*
 * Converts LoadAppConfigRequestNew to and from JSON with Moshi, delegating each of its two
 * nullable members to the adapter Moshi supplies for that member's type. Reading records which
 * keys appeared in a two-bit mask. If both keys appeared, the public constructor is called.
 * Otherwise a cached reflective constructor receives the mask, so absent members take their
 * defaults. Writing names both keys in the same order and hands each value to its adapter.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoadAppConfigRequestNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoadAppConfigRequestNew>() {

    @Volatile
    private var constructorRef: Constructor<LoadAppConfigRequestNew>? = null

    /**
     * This order must match the when indices in fromJson: 0 is context and 1 is
     * ApplicationConfigurationSearchCriteria.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "context",
        "ApplicationConfigurationSearchCriteria"
    )

    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")
    private val nullableAppConfigSearchCriteriaNewAdapter: JsonAdapter<AppConfigSearchCriteriaNew?> =
        moshi.adapter(AppConfigSearchCriteriaNew::class.java, emptySet(), "appConfigSearchCriteria")

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("LoadAppConfigRequestNew")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LoadAppConfigRequestNew {
        var context: ServiceContextRequest? = null
        var appConfigSearchCriteria: AppConfigSearchCriteriaNew? = null
        // Each property read clears its bit; remaining set bits select constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check is made here, so the value goes straight into the nullable
                    // local, and the bit is cleared even when the value read is null.
                    context = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appConfigSearchCriteria = nullableAppConfigSearchCriteriaNewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 are both cleared. For example, a body with only context
        // gives 0xfffffffe, which fails this test and goes to the reflective constructor with bit
        // 1 still set.
        return if (mask0 == 0xfffffffc.toInt()) {
            LoadAppConfigRequestNew(
                context = context,
                appConfigSearchCriteria = appConfigSearchCriteria
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: LoadAppConfigRequestNew::class.java
                .getDeclaredConstructor(
                    ServiceContextRequest::class.java,
                    AppConfigSearchCriteriaNew::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, and the set bits of
            // mask0 pick defaults for the absent members.
            constructor.newInstance(
                context,
                appConfigSearchCriteria,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LoadAppConfigRequestNew?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("context")
        // Each value goes to its nullable adapter, so how a null member is written is left to that
        // adapter and the writer's settings.
        nullableServiceContextRequestAdapter.toJson(writer, value.context)
        writer.name("ApplicationConfigurationSearchCriteria")
        nullableAppConfigSearchCriteriaNewAdapter.toJson(writer, value.appConfigSearchCriteria)
        writer.endObject()
    }
}
