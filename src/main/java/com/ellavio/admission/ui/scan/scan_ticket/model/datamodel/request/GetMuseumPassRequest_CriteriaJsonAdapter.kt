/*
 * Converts GetMuseumPassRequest.Criteria to and from a JSON object with the single key CardNumber.
 * When fromJson reads that key it marks the mask and calls the constructor directly. If the key is
 * absent it uses the cached reflective default-argument constructor, so cardNumber takes its
 * declared default. toJson writes the CardNumber key through the string adapter.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonReader as co1
import com.squareup.moshi.JsonWriter as do1
import com.squareup.moshi.JsonAdapter as hn1
import com.squareup.moshi.Moshi as k72
import com.squareup.moshi.internal.Util as tu3
import com.squareup.moshi.JsonReader.Options as xn1
import java.lang.reflect.Constructor

class GetMuseumPassRequest_CriteriaJsonAdapter(moshi: k72) : hn1<GetMuseumPassRequest.Criteria>() {

    // Alias names in the JSON
    private val options: xn1 = xn1.of("CardNumber")

    // Adapter for the cardNumber field
    private val stringAdapter: hn1<String?> = moshi.adapter(String::class.java, emptySet(), "cardNumber")


    @Volatile
    private var constructorCache: Constructor<GetMuseumPassRequest.Criteria>? = null

    override fun fromJson(reader: co1): GetMuseumPassRequest.Criteria? {
        var cardNumber: String? = null
        // -2 once cardNumber has been read
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    // Assigning -2 directly is the same as clearing bit 0 of -1, which is all a
                    // one-property mask needs. A JSON null still counts as read, so the result
                    // keeps null rather than the default.
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return if (mask == -2) {
            GetMuseumPassRequest.Criteria(cardNumber)
        } else {
            val constructor = constructorCache ?: GetMuseumPassRequest.Criteria::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, tu3.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            // Reached only when CardNumber was absent. The mask is still -1, and its set bit 0
            // makes the constructor ignore the passed null and use the default.
            constructor.newInstance(cardNumber, mask, null)
        }
    }

    override fun toJson(writer: do1, value: GetMuseumPassRequest.Criteria?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("CardNumber"); stringAdapter.toJson(writer, value.cardNumber)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(51)
        .append("GeneratedJsonAdapter(").append("GetMuseumPassRequest.Criteria").append(')')
        .toString()
}
