/*
 * Converts EmployeeLoginRequest to and from JSON with Moshi. The nested "context" and
 * "credentials" objects are handed to the adapters Moshi supplies for their types. fromJson tracks
 * read keys in a bit mask and uses the direct constructor when both were present, else the
 * reflective default-argument constructor kept in constructorRef. toJson writes context, then
 * credentials.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.ByteConverter
import unnamed.ErrorReporter3

class EmployeeLoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("context", "credentials")

    /**
     * Resolved once when the adapter is built; the nested objects are parsed and written entirely
     * by these child adapters.
     */
    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter<ServiceContextRequest?>(ServiceContextRequest::class.java, emptySet(), "context")

    private val nullableCredentialsNewAdapter: JsonAdapter<CredentialsNew?> =
        moshi.adapter<CredentialsNew?>(CredentialsNew::class.java, emptySet(), "credentials")

    @Volatile
    private var constructorRef: Constructor<EmployeeLoginRequest>? = null

    override fun fromJson(reader: JsonReader): EmployeeLoginRequest {
        reader.beginObject()
        // Bit 0 is context and bit 1 credentials; reading a key clears its bit even when its value
        // is null.
        var switchingMask: Int = -1
        var result_context: ServiceContextRequest? = null
        var result_credentials: CredentialsNew? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_context = nullableServiceContextRequestAdapter.fromJson(reader)

                    switchingMask = switchingMask and 1.inv()
                }

                1 -> {
                    result_credentials = nullableCredentialsNewAdapter.fromJson(reader)

                    switchingMask = switchingMask and 2.inv()
                }

                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, nested objects
                    // included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present gives -4 and a direct call. A missing key also ends as null because
        // both defaults are null, but it goes through the reflective path below.
        if (switchingMask == 0xFFFFFFFC.toInt()) {
            return EmployeeLoginRequest(
                context = result_context,
                credentials = result_credentials,
            )
        }
        // The first use fetches the synthetic constructor taking both fields, the Int mask and
        // DefaultConstructorMarker; later calls reuse constructorRef.
        val constructor_local: Constructor<EmployeeLoginRequest> =
            this.constructorRef ?: EmployeeLoginRequest::class.java.getDeclaredConstructor(
                ServiceContextRequest::class.java,
                CredentialsNew::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        return constructor_local.newInstance(
            result_context,
            result_credentials,
            switchingMask, /* DefaultConstructorMarker */
            null)
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeLoginRequest?) {
        // A null value_ goes to ErrorReporter3.report and leaves the writer untouched.
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("context")
        nullableServiceContextRequestAdapter.toJson(writer, value_.context)

        writer.name("credentials")
        nullableCredentialsNewAdapter.toJson(writer, value_.credentials)

        writer.endObject()
    }

    /**
     * The 42 equals the character count of the label string.
     */
    override fun toString() = ByteConverter.sizedString(42,
        "GeneratedJsonAdapter(EmployeeLoginRequest)")
}
