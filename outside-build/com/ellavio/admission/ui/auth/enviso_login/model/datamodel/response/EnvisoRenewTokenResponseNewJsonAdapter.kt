/*
 * Reads and writes a single-field token-renewal reply with Moshi, passing the "token" value to
 * Moshi's nullable string adapter. fromJson tracks in one mask bit whether the key appeared. If it
 * did, the primary constructor is called; otherwise a cached defaults constructor lets the class
 * supply its own default for token. Other keys are skipped, and toJson emits an object holding
 * only "token".
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EnvisoRenewTokenResponseNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnvisoRenewTokenResponseNew>() {
    /**
     * Index 0 in this table is the only key recognised; selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "token",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token",
        )

    @Volatile
    private var constructorRef: Constructor<EnvisoRenewTokenResponseNew>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EnvisoRenewTokenResponseNew)"

    override fun fromJson(reader: JsonReader): EnvisoRenewTokenResponseNew {
        var token: String? = null
        // The bit is cleared once "token" is read; if still set, the default constructor path is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"abc"} clears bit 0, giving 0xfffffffe and the direct call; {} leaves
        // the mask at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return EnvisoRenewTokenResponseNew(
                token = token,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looked up once and kept in the volatile constructorRef; the String, int mask and
                // marker parameters select Kotlin's default-argument constructor.
                localConstructor =
                    EnvisoRenewTokenResponseNew::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            return localConstructor.newInstance(
                token,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EnvisoRenewTokenResponseNew?,
    ) {
        // Null input fails here; wrap the adapter with nullSafe() to permit it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(
            writer,
            value_.token,
        )
        writer.endObject()
    }
}
