/*
 * Converts EmployeesResponse.Employee.Credential to and from a JSON object with password and
 * username, both read and written through one String adapter. A two-bit mask records which keys
 * appeared. When both are present fromJson calls the plain constructor; otherwise it calls a
 * default-filling constructor found by reflection and cached.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Credential
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class EmployeesResponse_Employee_CredentialJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeesResponse.Employee.Credential>() {
    /**
     * Index 0 is password and bit 0, index 1 is username and bit 1, matching the constructor
     * parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("password", "username")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    @Volatile
    private var cachedConstructor: Constructor<EmployeesResponse.Employee.Credential>? = null

    /**
     * 59 is the character count of the label text.
     */
    override fun toString(): String = ByteConverter.sizedString(
        59,
        "GeneratedJsonAdapter(EmployeesResponse.Employee.Credential)"
    )

    /**
     * Unlisted keys are skipped with their values, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Credential {
        // Each bit stays set while its property is absent; set bits select constructor defaults.
        var i = -1
        reader.beginObject()
        var password: String?
        var username: String?
        password = null
        username = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    password = stringAdapter.fromJson(reader)
                    i = i and -2
                }
                1 -> {
                    username = stringAdapter.fromJson(reader)
                    i = i and -3
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. Example: a body with only
        // username leaves i = -1 & -3 = -3, and password takes its default.
        return if (i == -4) {
            Credential(password, username)
        } else {
            val localConstructor = cachedConstructor
            if (localConstructor == null) {
                // Two String types, the int mask and the marker type; the call passes i and null
                // for the last two.
                Credential::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            } else {
                localConstructor
            }.newInstance(password, username, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, credential: Credential?) {
        if (credential == null) {
            // A null credential is reported and nothing is written for it; otherwise both keys are
            // named even when a value is null.
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("password")
            stringAdapter.toJson(writer, credential.password)
            writer.name("username")
            stringAdapter.toJson(writer, credential.username)
            writer.endObject()
        }
    }

}
