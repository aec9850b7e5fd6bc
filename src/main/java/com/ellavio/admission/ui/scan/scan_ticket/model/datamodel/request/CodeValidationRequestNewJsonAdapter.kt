/*
 * Converts CodeValidationRequestNew to and from a JSON object keyed "context" and
 * "isValidVerificationCodeCriteria", passing each value through a nested adapter fetched from
 * Moshi at construction. fromJson clears one mask bit for each key it meets and skips any other
 * key. A fully cleared mask leads to the primary constructor; otherwise a defaults constructor is
 * found by reflection and cached for later reads.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1

class CodeValidationRequestNewJsonAdapter(
    moshi: k72
) : hn1<CodeValidationRequestNew>() {

    /**
     * Index 0 is the context key and index 1 the criteria key; selectName returns -1 for any other
     * name.
     */
    private val options: xn1 = xn1.of("context", "isValidVerificationCodeCriteria")

    private val contextAdapter: hn1<ServiceContextRequest?> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

    /**
     * The last argument names the Kotlin property codeValid, not the JSON key used in options.
     */
    private val codeValidAdapter: hn1<VerificationCodeCriteriaNew?> =
        moshi.adapter(VerificationCodeCriteriaNew::class.java, emptySet(), "codeValid")

    @Volatile
    private var cachedConstructor: Constructor<CodeValidationRequestNew>? = null

    override fun fromJson(reader: co1): CodeValidationRequestNew? {
        var localContext: ServiceContextRequest? = null
        var localCodeValidate: VerificationCodeCriteriaNew? = null
        // -1 marks both properties as missing, and reading a key clears bit 0 or bit 1. A repeated
        // key clears the same bit again and overwrites the local, so the later value wins.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localContext = contextAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    localCodeValidate = codeValidAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()


                }
            }
        }

        reader.endObject()
        // -4 means bits 0 and 1 are both clear. If only the criteria key is present, the mask is
        // -3 and this branch is skipped.
        if (mask == -4) {
            return CodeValidationRequestNew(localContext, localCodeValidate)
        }

        // Missing properties: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<CodeValidationRequestNew>? = cachedConstructor
        if (localConstructor == null) {

            localConstructor = CodeValidationRequestNew::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, VerificationCodeCriteriaNew::class.java, Integer.TYPE, tu3.DEFAULT_CONSTRUCTOR_MARKER)


            cachedConstructor = localConstructor
        }
        // The Int parameter receives the mask, so the constructor applies the default, here null,
        // to each property whose bit is still set.
        return localConstructor.newInstance(localContext, localCodeValidate, mask, null)
    }

    override fun toJson(writer: do1, value: CodeValidationRequestNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("isValidVerificationCodeCriteria")
        codeValidAdapter.toJson(writer, value.codeValid)
        writer.endObject()
    }

    override fun toString(): String {
        return ByteConverter.sizedString(46, "GeneratedJsonAdapter(CodeValidationRequestNew)")
    }
}
