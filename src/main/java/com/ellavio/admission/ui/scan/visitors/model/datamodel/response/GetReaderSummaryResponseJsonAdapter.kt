/*
 * Converts between a JSON object and GetReaderSummaryResponse with Moshi, handing the "result"
 * value to the Result adapter and the type key to the String adapter. fromJson records which keys
 * it saw in a bit mask. If both keys arrived it calls the plain constructor; otherwise it uses a
 * constructor found by reflection, which fills in defaults and is looked up once and kept in a
 * field.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import unnamed.ByteConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ThrowHelper
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as xn1

class GetReaderSummaryResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetReaderSummaryResponse>() {

    /**
     * This field holds the cached defaults constructor. It is volatile so a lookup made on one
     * thread is seen by others; if two threads race, both simply perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetReaderSummaryResponse>? = null

    /**
     * selectName returns the position of a key in this list, so 0 means result and 1 means the
     * type key, matching the when branches below.
     */
    private val options: xn1 =
        xn1.of("result", "'\$'type")

    private val resultAdapter: JsonAdapter<Result> =
            moshi.adapter(Result::class.java, emptySet(), "result")

    private val typeAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): GetReaderSummaryResponse {
        var result: Result? = null
        var type: String? = null
        // Every bit starts set, and bit n is cleared once the key at position n has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 in binary ends in 00, so both keys were read. If only result came in, mask0 is -2 and
        // control falls through to the reflected path.
        if (mask0 == -4) {
            return GetReaderSummaryResponse(result, type)
        }
        // Properties missing from the JSON keep their defaults via the synthetic constructor
        var constructor = this@GetReaderSummaryResponseJsonAdapter.constructorRef
        if (constructor == null) {
            constructor = GetReaderSummaryResponse::class.java.getDeclaredConstructor(
                    Result::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this@GetReaderSummaryResponseJsonAdapter.constructorRef = constructor
        }
        val instance: GetReaderSummaryResponse =
            constructor.newInstance(result, type, mask0, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value: GetReaderSummaryResponse?) {
        if (value == null) {
            ThrowHelper.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value?.result)
        writer.name("'\$'type")
        typeAdapter.toJson(writer, value?.type)
        writer.endObject()
    }

    override fun toString(): String {
        return ByteConverter.decode(46, "GeneratedJsonAdapter(GetReaderSummaryResponse)")
    }
}
