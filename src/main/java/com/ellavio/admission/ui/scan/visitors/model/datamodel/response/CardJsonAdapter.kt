/*
 * Reads and writes Card objects as JSON with Moshi. It maps eight JSON keys onto Card properties,
 * some under different Kotlin names, such as cardNumber to cardNum, blocked to isBlocked and
 * peripheralString to peripheral. fromJson walks the object once: it matches each key by its index
 * in options, decodes the value with the matching adapter and clears one bit in a mask. When every
 * key was seen, Card's ordinary constructor is called; otherwise a cached reflective constructor
 * receives the mask so Card's own defaults fill the gaps. toJson writes the same eight keys back
 * in the same order.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import unnamed.ListTypes
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {
    /**
     * Each index here is a case of the when in fromJson, and bit n of the mask belongs to index n,
     * so inserting or reordering a name means renumbering both.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "\$type",
        "id",
        "cardNumber",
        "number",
        "blocked",
        "personCards",
        "peripheralString",
        "guests"
    )
    /**
     * One nullable String adapter is shared by the four string keys; the last argument is only a
     * field name Moshi uses in its diagnostics.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "\$type"
    )
    private val blockedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isBlocked"
    )
    private val personCardsAdapter: JsonAdapter<List<PersonCard>> = moshi.adapter(
        ListTypes.of(PersonCard::class.java),
        emptySet(), "personCard"
    )
    private val peripheralAdapter: JsonAdapter<Peripheral?> = moshi.adapter(
        Peripheral::class.java,
        emptySet(), "peripheral"
    )
    private val guestsAdapter: JsonAdapter<List<GuestDetails>?> = moshi.adapter(
        ListTypes.of(GuestDetails::class.java),
        emptySet(), "guests"
    )

    /**
     * Volatile so a constructor found by one thread is seen by the others; two threads racing on
     * the first lookup each store an equal Constructor, so the extra lookup only costs time.
     */
    @Volatile
    private var cachedConstructor: Constructor<Card>? = null

    override fun fromJson(reader: JsonReader): Card? {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        var cardNumber: String? = null
        var number: String? = null
        // Starts as false rather than null, but while bit 4 stays set this value is ignored and
        // Card's default for isBlocked is used instead.
        var blocked: Boolean? = false
        var personCards: List<PersonCard>? = null
        var peripheral: Peripheral? = null
        var guests: List<GuestDetails>? = null
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var mask0: Int = -1
        // A key repeated in the JSON is decoded again and overwrites the earlier value; its bit is
        // already cleared, so the mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    blocked = blockedAdapter.fromJson(reader)
                    if (blocked == null) {
                        // isBlocked is a non-null Boolean, so an explicit JSON null stops the read
                        // here with the JsonDataException built by Util.unexpectedNull, naming
                        // both the property and the JSON key, instead of reaching the constructor.
                        throw Util.unexpectedNull(
                            "isBlocked",
                            "blocked",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    personCards = personCardsAdapter.fromJson(reader)
                    if (personCards == null) {
                        // The same rule applies to personCards: an empty array is accepted, but
                        // null aborts the whole read.
                        throw Util.unexpectedNull(
                            "personCard",
                            "personCards",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    peripheral = peripheralAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    guests = guestsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 were all cleared, so all eight keys appeared, no defaults
        // are needed and the !! on blocked and personCards cannot fail. Example: with only id and
        // blocked present, -1 has bits 1 and 4 cleared, giving 0xffffffed, which takes the
        // reflective branch.
        if (mask0 == 0xffffff00.toInt()) {
            return Card(
                `$type` = type,
                id = id,
                cardNum = cardNumber,
                number = number,
                isBlocked = blocked!!,
                personCard = personCards!!,
                peripheral = peripheral,
                guests = guests,
            )
        } else {
            var localConstructor: Constructor<Card>? = this.cachedConstructor
            if (localConstructor == null) {
                // Looks up the synthetic constructor Kotlin emits for default arguments: the eight
                // property types, then an Int mask and the marker type. The parameter list must
                // match Card's declared properties exactly, or the lookup throws.
                localConstructor = Card::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Peripheral::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // The trailing null fills the marker parameter; each set bit in mask0 tells Card to
            // use its default for that position.
            return localConstructor.newInstance(
                type,
                id,
                cardNumber,
                number,
                blocked,
                personCards,
                peripheral,
                guests,
                mask0,
                null
            )
        }
    }

    /**
     * Nulls are rejected rather than written; callers that need null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("\$type")
            this.stringAdapter.toJson(writer, value_.`$type`)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("cardNumber")
            this.stringAdapter.toJson(writer, value_.cardNum)
            writer.name("number")
            this.stringAdapter.toJson(writer, value_.number)
            writer.name("blocked")
            this.blockedAdapter.toJson(writer, value_.isBlocked)
            writer.name("personCards")
            this.personCardsAdapter.toJson(writer, value_.personCard)
            writer.name("peripheralString")
            this.peripheralAdapter.toJson(writer, value_.peripheral)
            writer.name("guests")
            this.guestsAdapter.toJson(writer, value_.guests)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 26 is the exact length of GeneratedJsonAdapter(Card): 21 + 4 + 1 characters.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(").append("Card").append(')')
        return sb.toString()
    }
}
