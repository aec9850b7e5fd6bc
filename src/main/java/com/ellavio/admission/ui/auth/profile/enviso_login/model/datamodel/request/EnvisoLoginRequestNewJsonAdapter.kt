/*
 * Reads and writes EnvisoLoginRequestNew as JSON. Reading matches the single known name, hands the
 * nested object to a CredentialsNew adapter, and records in a bit mask whether the name appeared,
 * so the Kotlin default applies when it did not.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoLoginRequestNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvisoLoginRequestNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("credentials")

    private val credentialsAdapter: JsonAdapter<EnvisoLoginRequestNew.CredentialsNew?> =
        moshi.adapter<EnvisoLoginRequestNew.CredentialsNew?>(EnvisoLoginRequestNew.CredentialsNew::class.java,
            emptySet(), "credentials")

    /**
     * Caches the reflective default-arguments constructor; Volatile publishes it across threads,
     * and a race only means it is looked up twice.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoLoginRequestNew>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(EnvisoLoginRequestNew)") }

    override fun fromJson(reader: JsonReader): EnvisoLoginRequestNew {
        var credentials: EnvisoLoginRequestNew.CredentialsNew? = null
        // A set bit 0 means credentials was not read. -1 starts with every bit set, and reading
        // the name clears bit 0, giving 0xfffffffe (-2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped, and unknown keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    credentials = credentialsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // When credentials was read, the primary constructor is called. For input like {}, the
        // mask stays -1, and the synthetic constructor, given that mask and a null marker, applies
        // the default null.
        if (mask0 == 0xfffffffe.toInt()) {
            return EnvisoLoginRequestNew(
                credentials = credentials,
            )
        } else {
            val localConstructor: Constructor<EnvisoLoginRequestNew> = this.constructorRef ?:
                    EnvisoLoginRequestNew::class.java.getDeclaredConstructor(EnvisoLoginRequestNew.CredentialsNew::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                credentials,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EnvisoLoginRequestNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentials")
        credentialsAdapter.toJson(writer, value_.credentials)
        writer.endObject()
    }
}
