/*
 * Converts ActivateMembershipResponse.Result to and from JSON. fromJson reads up to four known
 * keys, sharing one string adapter for the three text fields and using a boxed Boolean adapter for
 * isValid, and tracks the keys it has seen in a bit mask. When all four appear it calls the
 * constructor directly; otherwise it calls Kotlin's synthetic default-argument constructor, which
 * is cached in constructorCache after its first reflective lookup. toJson writes all four keys in
 * declaration order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import unnamed.ByteConverter
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter

class ActivateMembershipResponse_ResultJsonAdapter(
    moshi: ApiHttpClientFactory
) : JsonAdapter<ActivateMembershipResponse.Result>() {

    @Volatile
    private var constructorCache: Constructor<ActivateMembershipResponse.Result>? = null

    private val options: JsonReaderOptions =
        JsonReaderOptions.of("$\type", "isValid", "message", "brokenRuleName")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "\$type")

    /**
     * The boxed Boolean class matches the nullable isValid property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isValid")

    override fun fromJson(reader: JsonReader): ActivateMembershipResponse.Result {
        reader.beginObject()

        var type: String? = null
        var isValid: Boolean? = null
        var message: String? = null
        var brokenRuleName: String? = null
        // Each property read clears its bit; bits still set fall back to constructor defaults
        var mask0 = -1

        while (reader.hasNext()) {
            // Case indexes follow the order of names in options, and case n clears bit n; keeping
            // both in step makes each mask bit line up with the matching constructor parameter
            // position.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isValid = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    brokenRuleName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }

        reader.endObject()

        // -16 has only the low four bits cleared, so every key was present. Example: a body with
        // just isValid and message leaves -1 and ~2 and ~4 = -7, so type and brokenRuleName take
        // their null defaults through the reflective path.
        return if (mask0 == -16) {
            ActivateMembershipResponse.Result(
                `$type` = type,
                isValid = isValid,
                message = message,
                brokenRuleName = brokenRuleName
            )
        } else {
            // The parameter types must match Result's properties in declared order, followed by
            // the Int mask and the DefaultConstructorMarker that Kotlin adds to its
            // default-argument constructor.
            val localConstructor = constructorCache ?: ActivateMembershipResponse.Result::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .also { constructorCache = it }

            // The trailing null fills the marker slot; a repeated key overwrites its local, so the
            // last value wins.
            localConstructor.newInstance(type, isValid, message, brokenRuleName, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActivateMembershipResponse.Result?
    ) {
        if (value_ == null) {
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        writer.name("$\type")
        stringAdapter.toJson(writer, value_.`$type`)

        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("brokenRuleName")
        stringAdapter.toJson(writer, value_.brokenRuleName)

        writer.endObject()
    }

    override fun toString(): String =
        ByteConverter.build(55, "GeneratedJsonAdapter(ActivateMembershipResponse.Result)")
}
