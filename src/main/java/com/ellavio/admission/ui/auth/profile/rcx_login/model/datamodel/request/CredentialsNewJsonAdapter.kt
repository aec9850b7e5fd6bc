/*
 * Moshi adapter turning CredentialsNew into a JSON object with "username", "password" and "email",
 * and back. All three go through one nullable String adapter. fromJson clears one mask bit per key
 * read and picks the plain constructor when all three were read, otherwise the cached synthetic
 * default-argument constructor. Unknown keys are skipped.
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

class CredentialsNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CredentialsNew>() {
    /**
     * Position gives selectName's result: 0 username, 1 password, 2 email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<CredentialsNew>? = null

    override fun fromJson(reader: JsonReader): CredentialsNew {
        reader.beginObject()
        // Bits 0, 1 and 2 stand for username, password and email. Each is cleared when its key is
        // read, whatever the value, null included.
        var switchingMask: Int = -1
        var result_username: String? = null
        var result_password: String? = null
        var result_email: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_username = nullableStringAdapter.fromJson(reader)

                    switchingMask = switchingMask and 1.inv()
                }

                1 -> {
                    result_password = nullableStringAdapter.fromJson(reader)

                    switchingMask = switchingMask and 2.inv()
                }

                2 -> {
                    result_email = nullableStringAdapter.fromJson(reader)

                    switchingMask = switchingMask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 (-8) means all three low bits were cleared, so the plain constructor receives
        // every value.
        if (switchingMask == 0xFFFFFFF8.toInt()) {
            return CredentialsNew(
                username = result_username,
                password = result_password,
                email = result_email,
            )
        }
        // Reached when a key is missing. For example, {"username":"a","password":"b"} leaves
        // 0xFFFFFFFC, bit 2 still set, so email takes its default of null. The constructor is
        // looked up once and then reused from constructorRef.
        val constructor_local: Constructor<CredentialsNew> = this.constructorRef
            ?: CredentialsNew::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        return constructor_local.newInstance(result_username,
            result_password,
            result_email,
            switchingMask, /* DefaultConstructorMarker */null)
    }

    override fun toJson(writer: JsonWriter, value_: CredentialsNew?) {
        // A null value_ is reported and nothing is written; otherwise all three names follow in
        // options order.
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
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

    override fun toString() = ByteConverter.sizedString(36,
        "GeneratedJsonAdapter(CredentialsNew)")
}
