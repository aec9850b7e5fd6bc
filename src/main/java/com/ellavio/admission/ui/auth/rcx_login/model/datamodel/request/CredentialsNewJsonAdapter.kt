/*
 * Moshi adapter that reads and writes CredentialsNew as a JSON object with username, password and
 * email fields. fromJson walks the object, records which keys appeared in a bitmask, and then uses
 * either the plain constructor or Kotlin's defaults constructor, found by reflection and cached.
 * toJson always writes all three keys.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CredentialsNewJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsNew>() {
    /**
     * selectName yields this list's index, 0 to 2, or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "username")

    /**
     * Cached lazily; Volatile publishes it across threads, and a race merely repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CredentialsNew>? = null

    /**
     * Capacity 36 equals the output length: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CredentialsNew").append(')')
        }

    override fun fromJson(reader: JsonReader): CredentialsNew {
        var username: String? = null
        var password: String? = null
        var email: String? = null
        // All bits start set; each key found clears its bit, so a set bit marks a parameter left
        // at its default. A key present with JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
            }
        }
        reader.endObject()
        // Seeing all three keys leaves ...11111000, which is 0xfffffff8.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CredentialsNew(
                    username = username,
                    password = password,
                    email = email
                )
        }

        // Example: only username present leaves mask 0xfffffffe; bits 1 and 2 tell the defaults
        // constructor to use null for password and email.
        val localConstructor: Constructor<CredentialsNew> = this.constructorRef ?:
            CredentialsNew::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(username, password, email, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CredentialsNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

}
