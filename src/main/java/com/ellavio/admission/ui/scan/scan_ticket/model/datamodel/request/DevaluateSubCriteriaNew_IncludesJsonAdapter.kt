/*
 * Converts DevaluateSubCriteriaNew.Includes to and from a JSON object with the two Boolean keys
 * CultureEventInfo and AdmissionImage. fromJson tracks the keys it read in a two-bit mask. When
 * both were present it calls the plain constructor; otherwise it uses the cached reflective
 * default-argument constructor, so missing flags get their declared defaults.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1
import java.lang.reflect.Constructor

class DevaluateSubCriteriaNew_IncludesJsonAdapter(moshi: k72) : hn1<DevaluateSubCriteriaNew.Includes>() {

    // Alias names in the JSON
    private val options: xn1 = xn1.of("CultureEventInfo", "AdmissionImage")

    // Adapters for parameters
    private val booleanAdapter: hn1<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "CultureEventInfo")
    @Volatile
    private var constructorCache: Constructor<DevaluateSubCriteriaNew.Includes>? = null

    override fun fromJson(reader: co1): DevaluateSubCriteriaNew.Includes? {
        // Both locals start non-null because newInstance cannot unbox null into the primitive
        // boolean parameters. This holds even for an absent key, whose passed value the
        // constructor then replaces with its default.
        var cultureEventInfo: Boolean? = false // Default value
        var admissionImage: Boolean? = false  // Default value

        // One bit per property, cleared when the property is read
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Branch indexes must match the options list: 0 is CultureEventInfo, 1 is
            // AdmissionImage, and -1 is any other key, skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    cultureEventInfo = booleanAdapter.fromJson(reader)
                    if (cultureEventInfo == null) {
                        throw tu3.unexpectedNull("CultureEventInfo", "CultureEventInfo", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    admissionImage = booleanAdapter.fromJson(reader)
                    if (admissionImage == null) {
                        throw tu3.unexpectedNull("AdmissionImage", "AdmissionImage", reader)
                    }
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. Reading only
        // AdmissionImage leaves -1 and not 2 = -3, so the reflective path runs and
        // CultureEventInfo takes its default.
        return if (mask == -4) {
            DevaluateSubCriteriaNew.Includes(cultureEventInfo as Boolean, admissionImage as Boolean)
        } else {
            val constructor = constructorCache ?: DevaluateSubCriteriaNew.Includes::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, tu3.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            constructor.newInstance(cultureEventInfo, admissionImage, mask, null)
        }
    }

    override fun toJson(writer: do1, value: DevaluateSubCriteriaNew.Includes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("CultureEventInfo"); booleanAdapter.toJson(writer, value.CultureEventInfo)
        writer.name("AdmissionImage"); booleanAdapter.toJson(writer, value.AdmissionImage)
        writer.endObject()
    }

    /**
     * 54 is 21 prefix characters, 32 for the class name and one closing parenthesis.
     */
    override fun toString(): String = StringBuilder(54)
        .append("GeneratedJsonAdapter(").append("DevaluateSubCriteriaNew.Includes").append(')')
        .toString()
}
