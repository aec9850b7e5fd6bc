/*
 * Converts the picture object of a museum pass, holding the expiresAt and url strings, to and from
 * GetMuseumPassResponse.Result.MuseumPass.Picture. fromJson records in mask0 which of the two keys
 * appeared. When both did, it uses the primary constructor; otherwise it uses a reflective
 * default-argument constructor cached in constructorRef. toJson writes both keys in order. A
 * single String adapter serves both properties.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMuseumPassResponse_Result_MuseumPass_PictureJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetMuseumPassResponse.Result.MuseumPass.Picture>() {
    /**
     * Filled on the first read that lacks a key, then reused.
     */
    @Volatile
    var constructorRef: Constructor<GetMuseumPassResponse.Result.MuseumPass.Picture>? = null

    val options: JsonReaderOptions = JsonReaderOptions.of("expiresAt", "url")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "expiresAt"
    )

    public override fun fromJson(disposable: JsonReader): GetMuseumPassResponse.Result.MuseumPass.Picture {
        // Bit 0 tracks expiresAt and bit 1 tracks url. A set bit means that key has not yet been
        // seen.
        var mask0 = -1
        disposable.beginObject()

        var expiresAt: String? = null
        var url: String? = null
        while (disposable.hasNext()) {
            when (disposable.selectName(this.options)) {
                0 -> {
                    expiresAt = this.stringAdapter.fromJson(disposable)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    url = this.stringAdapter.fromJson(disposable)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown keys are skipped whole, value included, so extra fields in the
                    // picture object are ignored.
                    disposable.skipName()
                    disposable.skipValue()
                }
            }
        }
        disposable.endObject()
        // -4 is -1 with bits 0 and 1 cleared. A picture with only url gives -3, and one with only
        // expiresAt gives -2. Both take the reflective path so the missing property gets its
        // default.
        if (mask0 == -4) {
            return GetMuseumPassResponse.Result.MuseumPass.Picture(expiresAt, url)
        } else {
            val localConstructor = this.constructorRef
            return (if (localConstructor == null) {
                // The trailing Int and marker parameters identify the synthetic constructor. The
                // marker argument passed to it is always null.
                val constructor1 =
                    GetMuseumPassResponse.Result.MuseumPass.Picture::class.java.getDeclaredConstructor(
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
                expiresAt,
                url, mask0, null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetMuseumPassResponse.Result.MuseumPass.Picture?) {
        // Writing a null Picture fails here, so a nullable property needs the nullSafe() wrapper
        // around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiresAt")
        this.stringAdapter.toJson(writer, value_.expiresAt)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(GetMuseumPassResponse.Result.MuseumPass.Picture)"
    }
}
