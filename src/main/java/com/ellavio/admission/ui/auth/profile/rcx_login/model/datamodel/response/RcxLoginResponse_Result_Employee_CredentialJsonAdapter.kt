/*
 * Converts JSON objects to and from RcxLoginResponse.Result.Employee.Credential using Moshi.
 * fromJson reads "password" through the Any adapter and "username" through the String adapter,
 * clearing bit 1 or bit 2 of mask0 for each. The mask then selects the direct constructor or a
 * cached reflective one that fills defaults for keys that were absent. toJson writes both
 * properties back.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class RcxLoginResponse_Result_Employee_CredentialJsonAdapter(moshi: Moshi) :
    JsonAdapter<RcxLoginResponse.Result.Employee.Credential>() {
    /**
     * The index order sets both the when branch and the bit: "password" is index 0 and bit 1,
     * "username" is index 1 and bit 2. It must match the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password", "username")

    /**
     * password is typed Any?, so its value goes through Moshi's Any adapter rather than the String
     * one.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "password")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result.Employee.Credential>? = null

    override fun toString(): String = ByteConverter.buildString(65,
        "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee.Credential)")

    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee.Credential {
        reader.beginObject()
        var password: Any? = null
        var username: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    password = this.anyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    username = this.stringAdapter.fromJson(reader)
                    // A key that appears twice keeps its last value, and the bit stays cleared.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills those with defaults.
        if (mask0 == -4) {
            return RcxLoginResponse.Result.Employee.Credential(password, username)
        } else {
            val localConstructor = this.constructorRef
                ?: RcxLoginResponse.Result.Employee.Credential::class.java.getDeclaredConstructor(
                    Any::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The Int slot receives mask0 and the marker slot receives null, matching the two
            // extra parameter types above.
            return localConstructor.newInstance(password, username, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee.Credential?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("password")
            this.anyAdapter.toJson(writer, value_.password)
            writer.name("username")
            this.stringAdapter.toJson(writer, value_.username)
            writer.endObject()
        } else {
            // A null value writes nothing and goes to ErrorReporter3.throwNullPointer.
            ErrorReporter3.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
