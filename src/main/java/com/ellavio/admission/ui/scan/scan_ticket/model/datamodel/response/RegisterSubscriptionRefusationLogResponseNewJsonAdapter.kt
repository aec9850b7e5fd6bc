/*
 * Reads and writes RegisterSubscriptionRefusationLogResponseNew with Moshi. fromJson tracks in
 * mask0 which of the $type and result keys it saw, and hands the nested result object to the
 * ResultNew adapter. With both keys present it calls the primary constructor; otherwise it uses a
 * cached default-argument constructor. toJson emits both keys in the same order as options.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterSubscriptionRefusationLogResponseNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterSubscriptionRefusationLogResponseNew>() {
    @Volatile
    var constructorRef: Constructor<RegisterSubscriptionRefusationLogResponseNew>? = null

    /**
     * The $ is escaped so the key is the literal text $type, not a string template.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of("\$type", "result")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "\$type"
    )

    /**
     * Moshi resolves this to its adapter for ResultNew, and the nested object is parsed there.
     */
    val resultAdapter: JsonAdapter<ResultNew?> = moshi.adapter(
        ResultNew::class.java, emptySet(),
        "result"
    )

    public override fun fromJson(disposable: JsonReader): RegisterSubscriptionRefusationLogResponseNew {
        var mask0 = -1
        disposable.beginObject()

        var type: String? = null
        var result: ResultNew? = null
        while (disposable.hasNext()) {
            when (disposable.selectName(this.options)) {
                0 -> {
                    type = this.stringAdapter.fromJson(disposable)
                    // Clearing bit 0 records that $type was present, even when its value was JSON
                    // null.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    result = this.resultAdapter.fromJson(disposable)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    disposable.skipName()
                    disposable.skipValue()
                }
            }
        }
        disposable.endObject()
        // -4 means both keys appeared. If result is missing, the mask stays -2, and the reflective
        // constructor lets result take its default of null.
        return if (mask0 == -4) {
            RegisterSubscriptionRefusationLogResponseNew(type, result)
        } else {
            val localConstructor = this.constructorRef
            (if (localConstructor == null) {
                val constructor1 =
                    RegisterSubscriptionRefusationLogResponseNew::class.java.getDeclaredConstructor(
                        String::class.java,
                        ResultNew::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                // Cached so getDeclaredConstructor runs only for the first object missing a key.
                this.constructorRef = constructor1
                constructor1
            } else {
                localConstructor
            }).newInstance(
                type, result,
                mask0, null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RegisterSubscriptionRefusationLogResponseNew?) {
        // A null response cannot be written directly; callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        this.stringAdapter.toJson(writer, value_.`$type`)
        writer.name("result")
        this.resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(RegisterSubscriptionRefusationLogResponseNew)"
    }
}
