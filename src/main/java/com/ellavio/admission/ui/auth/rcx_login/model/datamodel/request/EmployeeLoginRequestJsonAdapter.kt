/*
 * Moshi adapter for EmployeeLoginRequest, a JSON object holding context and credentials objects.
 * Nested values go to the adapters Moshi supplies for ServiceContextRequest and CredentialsNew, so
 * this class handles only the outer keys. fromJson tracks seen keys in a bitmask to choose between
 * the direct constructor and a cached reflective defaults constructor. toJson writes both keys
 * every time.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor

public class EmployeeLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("context", "credentials")

    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter<ServiceContextRequest?>(ServiceContextRequest::class.java, emptySet(),
            "context")

    private val nullableCredentialsNewAdapter: JsonAdapter<CredentialsNew?> =
        moshi.adapter<CredentialsNew?>(CredentialsNew::class.java, emptySet(), "credentials")

    @Volatile
    private var constructorRef: Constructor<EmployeeLoginRequest>? = null

    /**
     * 42 is the exact length: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("EmployeeLoginRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): EmployeeLoginRequest {
        var context: ServiceContextRequest? = null
        var credentials: CredentialsNew? = null
        // Bit 0 is context and bit 1 is credentials; a cleared bit means the key appeared, even
        // with a null value.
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
                    context = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    credentials = nullableCredentialsNewAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
            }
        }
        reader.endObject()
        // Seeing both keys leaves ...11111100, which is 0xfffffffc.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EmployeeLoginRequest(
                    context = context,
                    credentials = credentials
                )
        }

        // Example: only credentials present gives mask 0xfffffffd, so context falls back to its
        // default of null; the trailing null passed below fills the marker parameter.
        val localConstructor: Constructor<EmployeeLoginRequest> = this.constructorRef ?:
            EmployeeLoginRequest::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, CredentialsNew::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(context, credentials, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeLoginRequest?) {
        // Throws rather than writing null; nullable values need the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        nullableServiceContextRequestAdapter.toJson(writer, value_.context)
        writer.name("credentials")
        nullableCredentialsNewAdapter.toJson(writer, value_.credentials)
        writer.endObject()
    }


}
