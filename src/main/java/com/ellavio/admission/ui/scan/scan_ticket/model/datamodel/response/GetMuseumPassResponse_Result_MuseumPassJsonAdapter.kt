/*
 * Converts a museum pass between JSON and GetMuseumPassResponse.Result.MuseumPass using Moshi.
 * fromJson walks the object once and matches each key against options by index. It reads each
 * value with one of three delegate adapters and clears that key's bit in mask0. If all nine keys
 * were seen, it builds the pass with the primary constructor. Otherwise it uses a default-argument
 * constructor, found by reflection and cached in constructorRef, so the missing properties get
 * their defaults. toJson writes all nine properties in the same key order as options.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMuseumPassResponse_Result_MuseumPassJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetMuseumPassResponse.Result.MuseumPass>() {
    /**
     * Filled by the first fromJson call that finds a key missing, and reused after that. It is
     * volatile so a constructor cached by one thread is visible to the others. Two threads racing
     * on the lookup only store the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<GetMuseumPassResponse.Result.MuseumPass>? = null

    /**
     * The order of keys here fixes the index selectName returns and the bit each key clears. Index
     * n maps to bit 1 shl n, so picture is index 6 and bit 0x40.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of(
        "allowed", "cardNumber", "dateOfBirth", "firstName",
        "lastName", "passHolderId", "picture", "reason", "subscriptionEndDate"
    )

    /**
     * Uses the boxed Boolean type rather than the primitive, so a JSON null can be read into
     * allowed.
     */
    val allowedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "allowed"
    )

    /**
     * Despite its name, this String adapter reads and writes all seven String properties, not only
     * cardNumber.
     */
    val cardNumberAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "cardNumber"
    )

    val pictureAdapter: JsonAdapter<GetMuseumPassResponse.Result.MuseumPass.Picture?> =
        moshi.adapter(
            GetMuseumPassResponse.Result.MuseumPass.Picture::class.java,
            emptySet(), "picture"
        )

    public override fun fromJson(disposable: JsonReader): GetMuseumPassResponse.Result.MuseumPass {
        // All 32 bits start set, and each recognised key clears its own bit. After the loop, any
        // of the low nine bits still set marks a property absent from the JSON.
        var mask0 = -1
        disposable.beginObject()

        var allowed: Boolean? = null
        var cardNumber: String? = null
        var dateOfBirth: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var passHolderId: String? = null
        var picture: GetMuseumPassResponse.Result.MuseumPass.Picture? = null
        var reason: String? = null
        var subscriptionEndDate: String? = null
        while (disposable.hasNext()) {
            when (disposable.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options. Both the name and its value
                    // are skipped, so the reader is positioned at the next key and unknown fields
                    // are ignored.
                    disposable.skipName()
                    disposable.skipValue()
                }

                0 -> {
                    // A key present with an explicit JSON null still clears its bit. The property
                    // then becomes null rather than its default.
                    allowed = this.allowedAdapter.fromJson(disposable)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    cardNumber = this.cardNumberAdapter.fromJson(disposable)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    dateOfBirth = this.cardNumberAdapter.fromJson(disposable)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    firstName = this.cardNumberAdapter.fromJson(disposable)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    lastName = this.cardNumberAdapter.fromJson(disposable)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    passHolderId = this.cardNumberAdapter.fromJson(disposable)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // The nested picture object is parsed by the adapter Moshi supplies for
                    // Picture.
                    picture = this.pictureAdapter.fromJson(disposable)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    reason = this.cardNumberAdapter.fromJson(disposable)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    subscriptionEndDate = this.cardNumberAdapter.fromJson(disposable)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        disposable.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every key appeared. For example, if
        // only reason is missing, bit 0x80 stays set and the mask is -384, so the else branch
        // runs.
        if (mask0 == -512) {
            return GetMuseumPassResponse.Result.MuseumPass(
                allowed, cardNumber, dateOfBirth, firstName,
                lastName, passHolderId, picture, reason, subscriptionEndDate
            )
        } else {
            // The field is read into a local once, so the null check and the later use see the
            // same value.
            val localConstructor = this.constructorRef
            return (if (localConstructor == null) {
                // Looks up Kotlin's synthetic constructor that takes the nine values, then an Int
                // mask and a marker. Set bits in the mask tell it to substitute the declared
                // default for those parameters.
                val constructor1 = GetMuseumPassResponse.Result.MuseumPass::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    GetMuseumPassResponse.Result.MuseumPass.Picture::class.java,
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
                allowed, cardNumber, dateOfBirth, firstName,
                lastName, passHolderId, picture, reason, subscriptionEndDate, mask0, null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetMuseumPassResponse.Result.MuseumPass?) {
        // A null pass is rejected rather than written as JSON null. Callers needing nulls must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written in options order, nulls included. Whether a null is actually
        // emitted depends on the writer's serializeNulls setting.
        writer.name("allowed")
        this.allowedAdapter.toJson(writer, value_.allowed)
        writer.name("cardNumber")
        this.cardNumberAdapter.toJson(writer, value_.cardNumber)
        writer.name("dateOfBirth")
        this.cardNumberAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("firstName")
        this.cardNumberAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.cardNumberAdapter.toJson(writer, value_.lastName)
        writer.name("passHolderId")
        this.cardNumberAdapter.toJson(writer, value_.passHolderId)
        writer.name("picture")
        this.pictureAdapter.toJson(writer, value_.picture)
        writer.name("reason")
        this.cardNumberAdapter.toJson(writer, value_.reason)
        writer.name("subscriptionEndDate")
        this.cardNumberAdapter.toJson(writer, value_.subscriptionEndDate)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(GetMuseumPassResponse.Result.MuseumPass)"
    }
}
