/*
 * Converts SubscriptionNew to and from JSON with Moshi, mapping several JSON keys onto differently
 * named properties (endDateTime to endDate, remainingTurns to remainTurns, checkNumberOfTurns to
 * checkTurns, personCards to card). fromJson matches each key against the options table, reads the
 * value with a per-type adapter resolved once from the Moshi instance, and clears that key's bit
 * in a 22-bit mask. If every key was seen it calls the primary constructor directly; otherwise it
 * looks up the Kotlin defaults constructor by reflection, caches it, and passes the mask so unseen
 * properties take their declared defaults. toJson writes all 22 keys in a fixed order.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionNew>() {
    /**
     * The index of each name here is both the when branch and the mask bit it clears in fromJson,
     * so this order must stay aligned with those branches and with the constructor's parameter
     * order.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of(
        "id", "article", "personId", "person", "endDateTime",
        "creationDate", "remainingTurns", "remainingDays", "checkPeriod",
        "checkNumberOfTurns", "priceGroup", "lastEntryDate", "extraInfo1",
        "extraInfo2", "extraInfo3", "admissionImage", "admissionManualValidation",
        "invalidityReasons", "expositionDetails", "personCards", "isMuseumPass",
        "admissionImageUrl"
    )

    /**
     * The third argument names the field for Moshi's error reporting; this one String adapter
     * serves all nine String properties.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    val articleNewAdapter: JsonAdapter<ArticleNew?> = moshi.adapter(
        ArticleNew::class.java,
        emptySet(), "article"
    )

    val personNewAdapter: JsonAdapter<PersonNew?> = moshi.adapter(
        PersonNew::class.java,
        emptySet(), "person"
    )

    /**
     * Declared non-null: a JSON null for remainingTurns or remainingDays is caught right after
     * reading and turned into an unexpectedNull error naming both the Kotlin property and the JSON
     * key.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "remainTurns"
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "checkPeriod"
    )

    val priceGroupNewAdapter: JsonAdapter<PriceGroupNew?> = moshi.adapter(
        PriceGroupNew::class.java,
        emptySet(), "priceGroup"
    )

    val admissionImageAdapter: JsonAdapter<SubscriptionNew.AdmissionImage?> = moshi.adapter(
        SubscriptionNew.AdmissionImage::class.java,
        emptySet(), "admissionImage"
    )

    /**
     * Uses the boxed Boolean so admissionManualValidation can hold null, unlike booleanAdapter,
     * which backs the three non-null flags.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "admissionManualValidation"
    )

    /**
     * Built as a parameterized List<Integer> type because a plain class literal would lose the
     * element type.
     */
    val listIntegerAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "invalidityReasons"
    )

    val expositionDetailsNewAdapter: JsonAdapter<ExpositionDetailsNew?> = moshi.adapter(
        ExpositionDetailsNew::class.java,
        emptySet(), "expositionDetails"
    )

    val listPersonCardAdapter: JsonAdapter<List<PersonCardNew>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PersonCardNew::class.java),
        emptySet(), "card"
    )

    @Volatile
    var constructorCache: Constructor<SubscriptionNew>? = null

    /**
     * Keys may arrive in any order, unknown keys are skipped, and a key that appears twice keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): SubscriptionNew {
        var id: String? = null
        var article: ArticleNew? = null
        var personId: String? = null
        var person: PersonNew? = null
        var endDateTime: String? = null
        var creationDate: String? = null
        // The starting values of these locals are placeholders: when a key is absent its bit stays
        // set and the defaults constructor substitutes the property's declared default instead.
        var remainingTurns: Long? = 0L
        var remainingDays: Long? = 0L
        var checkPeriod: Boolean? = false
        var checkNumberOfTurns: Boolean? = false
        var priceGroup: PriceGroupNew? = null
        var lastEntryDate: String? = null
        var extraInfo1: String? = null
        var extraInfo2: String? = null
        var extraInfo3: String? = null
        var admissionImage: SubscriptionNew.AdmissionImage? = null
        var admissionManualValidation: Boolean? = null
        var invalidityReasons: List<Int>? = null
        var expositionDetails: ExpositionDetailsNew? = null
        var personCards: List<PersonCardNew>? = null
        var isMuseumPass: Boolean? = false
        var admissionImageUrl: String? = null
        // Starts with all 32 bits set; each recognised key clears its own bit, so the low 22 bits
        // end up recording which properties were absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // (1 shl 0).inv() has every bit set except bit 0, so the and clears only this
                    // key's bit; every other branch does the same with its own index.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    article = articleNewAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    personId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    person = personNewAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    endDateTime = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    creationDate = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    remainingTurns = longAdapter.fromJson(reader)
                    // A key that is present but null fails here, before its bit is cleared; an
                    // absent key never reaches this check and gets the default 0.
                    if (remainingTurns == null) {
                        throw Util.unexpectedNull(
                            "remainTurns", "remainingTurns", reader
                        )
                    }
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    remainingDays = longAdapter.fromJson(reader)
                    if (remainingDays == null) {
                        throw Util.unexpectedNull(
                            "remainingDays", "remainingDays", reader
                        )
                    }
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    checkPeriod = booleanAdapter.fromJson(reader)
                    if (checkPeriod == null) {
                        throw Util.unexpectedNull(
                            "checkPeriod", "checkPeriod", reader
                        )
                    }
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    checkNumberOfTurns = booleanAdapter.fromJson(reader)
                    if (checkNumberOfTurns == null) {
                        throw Util.unexpectedNull(
                            "checkTurns", "checkNumberOfTurns", reader
                        )
                    }
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    priceGroup = priceGroupNewAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    lastEntryDate = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    extraInfo1 = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    extraInfo2 = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    extraInfo3 = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    admissionImage = admissionImageAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    // There is no null check: a JSON null is a valid value and is kept, and the
                    // bit is still cleared.
                    admissionManualValidation = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    // An explicit null array is rejected; only a missing key falls back to the
                    // empty ArrayList default.
                    invalidityReasons = listIntegerAdapter.fromJson(reader)
                    if (invalidityReasons == null) {
                        throw Util.unexpectedNull(
                            "invalidityReasons", "invalidityReasons", reader
                        )
                    }
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    expositionDetails = expositionDetailsNewAdapter.fromJson(reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    // The JSON key personCards fills the card property, and the error names both
                    // spellings.
                    personCards = listPersonCardAdapter.fromJson(reader)
                    if (personCards == null) {
                        throw Util.unexpectedNull(
                            "card", "personCards", reader
                        )
                    }
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    isMuseumPass = booleanAdapter.fromJson(reader)
                    if (isMuseumPass == null) {
                        throw Util.unexpectedNull(
                            "isMuseumPass", "isMuseumPass", reader
                        )
                    }
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    admissionImageUrl = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }
            }
        }
        reader.endObject()
        // Every property was present: the primary constructor is enough,
        // otherwise the synthetic defaults constructor fills in the missing ones
        if (mask == 0xffc00000.toInt()) {
            // Example: with all 22 keys present the mask is 0xffc00000 and this branch runs; if
            // only admissionImageUrl were missing, bit 21 would stay set, giving 0xffe00000 and
            // the else branch. Reaching here means every non-null local was assigned and
            // null-checked, so each !! below finds a value.
            return SubscriptionNew(
                id = id,
                article = article,
                personId = personId,
                person = person,
                endDate = endDateTime,
                creationDate = creationDate,
                remainTurns = remainingTurns!!,
                remainingDays = remainingDays!!,
                checkPeriod = checkPeriod!!,
                checkTurns = checkNumberOfTurns!!,
                priceGroup = priceGroup,
                lastEntryDate = lastEntryDate,
                extraInfo1 = extraInfo1,
                extraInfo2 = extraInfo2,
                extraInfo3 = extraInfo3,
                admissionImage = admissionImage,
                admissionManualValidation = admissionManualValidation,
                invalidityReasons = invalidityReasons!!,
                expositionDetails = expositionDetails,
                card = personCards!!,
                isMuseumPass = isMuseumPass!!,
                admissionImageUrl = admissionImageUrl
            )
        } else {
            // The parameter list mirrors the primary constructor, then adds an int bitmask and
            // Moshi's marker type to match the Kotlin defaults constructor; it must change
            // whenever a property is added, removed or retyped, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<SubscriptionNew> =
                this.constructorCache ?: SubscriptionNew::class.java.getDeclaredConstructor(
                    String::class.java, ArticleNew::class.java, String::class.java,
                    PersonNew::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    PriceGroupNew::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, SubscriptionNew.AdmissionImage::class.java,
                    Boolean::class.javaObjectType, List::class.java,
                    ExpositionDetailsNew::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Arguments follow the parameter order; where a mask bit is set the constructor
            // ignores the passed value, so a null invalidityReasons or personCards from an absent
            // key becomes an empty ArrayList, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id, article, personId, person, endDateTime, creationDate,
                remainingTurns, remainingDays, checkPeriod, checkNumberOfTurns,
                priceGroup, lastEntryDate, extraInfo1, extraInfo2, extraInfo3,
                admissionImage, admissionManualValidation, invalidityReasons,
                expositionDetails, personCards, isMuseumPass, admissionImageUrl,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionNew?) {
        // Only non-null values can be written; to write a nullable value of this type, wrap the
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("article")
            articleNewAdapter.toJson(writer, value.article)
            writer.name("personId")
            stringAdapter.toJson(writer, value.personId)
            writer.name("person")
            personNewAdapter.toJson(writer, value.person)
            // Each key is written under the JSON name that options matches on read, so an object
            // written here supplies every key fromJson looks for.
            writer.name("endDateTime")
            stringAdapter.toJson(writer, value.endDate)
            writer.name("creationDate")
            stringAdapter.toJson(writer, value.creationDate)
            writer.name("remainingTurns")
            longAdapter.toJson(writer, value.remainTurns)
            writer.name("remainingDays")
            longAdapter.toJson(writer, value.remainingDays)
            writer.name("checkPeriod")
            booleanAdapter.toJson(writer, value.checkPeriod)
            writer.name("checkNumberOfTurns")
            booleanAdapter.toJson(writer, value.checkTurns)
            writer.name("priceGroup")
            priceGroupNewAdapter.toJson(writer, value.priceGroup)
            writer.name("lastEntryDate")
            stringAdapter.toJson(writer, value.lastEntryDate)
            writer.name("extraInfo1")
            stringAdapter.toJson(writer, value.extraInfo1)
            writer.name("extraInfo2")
            stringAdapter.toJson(writer, value.extraInfo2)
            writer.name("extraInfo3")
            stringAdapter.toJson(writer, value.extraInfo3)
            writer.name("admissionImage")
            admissionImageAdapter.toJson(writer, value.admissionImage)
            writer.name("admissionManualValidation")
            nullableBooleanAdapter.toJson(writer, value.admissionManualValidation)
            writer.name("invalidityReasons")
            listIntegerAdapter.toJson(writer, value.invalidityReasons)
            writer.name("expositionDetails")
            expositionDetailsNewAdapter.toJson(writer, value.expositionDetails)
            writer.name("personCards")
            listPersonCardAdapter.toJson(writer, value.card)
            writer.name("isMuseumPass")
            booleanAdapter.toJson(writer, value.isMuseumPass)
            writer.name("admissionImageUrl")
            stringAdapter.toJson(writer, value.admissionImageUrl)
            writer.endObject()
        }
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(SubscriptionNew); 37 is only the builder's
     * starting capacity.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("SubscriptionNew")
            append(')')
        }
    }
}
