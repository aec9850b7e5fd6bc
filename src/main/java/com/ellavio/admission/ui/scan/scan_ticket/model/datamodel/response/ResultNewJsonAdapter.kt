/*
 * Converts ResultNew to and from JSON for Moshi. fromJson reads the four keys in any order. It
 * sends the three String properties through stringAdapter and isValid through isValidAdapter,
 * clearing one bit of mask0 per key seen. With all four present it calls the primary constructor.
 * Otherwise it fills the gaps with defaults through a reflectively found constructor cached in
 * constructorRef. toJson writes the four keys in options order.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultNewJsonAdapter(moshi: Moshi) : JsonAdapter<ResultNew>() {
    @Volatile
    var constructorRef: Constructor<ResultNew>? = null

    /**
     * Indices 0 to 3 here match the bits 1, 2, 4 and 8 cleared in fromJson.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of(
        "\$type", "isValid", "message",
        "brokenRuleName"
    )

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "\$type"
    )

    /**
     * Uses the boxed Boolean type rather than the primitive, so a JSON null can be read into
     * isValid.
     */
    val isValidAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isValid"
    )

    public override fun fromJson(disposable: JsonReader): ResultNew {
        var mask0 = -1
        disposable.beginObject()

        var type: String? = null
        var isValid: Boolean? = null
        var message: String? = null
        var brokenRuleName: String? = null
        // A repeated key overwrites the earlier value. Its bit is already clear, so the mask does
        // not change.
        while (disposable.hasNext()) {
            when (disposable.selectName(this.options)) {
                0 -> {
                    type = this.stringAdapter.fromJson(disposable)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    isValid = this.isValidAdapter.fromJson(disposable)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    message = this.stringAdapter.fromJson(disposable)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    brokenRuleName = this.stringAdapter.fromJson(disposable)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    disposable.skipName()
                    disposable.skipValue()
                }
            }
        }
        disposable.endObject()
        // -16 is -1 with the low four bits cleared. For example, a body with only isValid and
        // message leaves bits 0 and 3 set, giving mask -7, and $type and brokenRuleName then take
        // their defaults.
        return if (mask0 == -16) {
            ResultNew(type, isValid, message, brokenRuleName)
        } else {
            val localConstructor = this.constructorRef
            (if (localConstructor == null) {
                // Matches Kotlin's synthetic constructor: the four properties, then the Int mask
                // and the marker type. Set bits in the mask select the declared defaults.
                val constructor1 = ResultNew::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor1
                constructor1
            } else {
                localConstructor
            }).newInstance(
                type, isValid,
                message, brokenRuleName,
                mask0, null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ResultNew?) {
        // Writing a null ResultNew throws; callers needing JSON null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        this.stringAdapter.toJson(writer, value_.`$type`)
        writer.name("isValid")
        this.isValidAdapter.toJson(writer, value_.isValid)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("brokenRuleName")
        this.stringAdapter.toJson(writer, value_.brokenRuleName)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(ResultNew)"
    }
}
