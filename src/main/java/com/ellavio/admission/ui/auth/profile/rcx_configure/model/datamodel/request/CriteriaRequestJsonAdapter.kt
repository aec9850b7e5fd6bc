/*
 * Reads and writes CriteriaRequest as a JSON object with Moshi, mapping 21 fixed JSON keys to
 * constructor parameters through delegate adapters built once from the supplied Moshi. fromJson
 * matches each key by its index in options, stores the value in a local and clears that index's
 * bit in an Int mask. It then builds the object either through the primary constructor or through
 * the Kotlin defaults constructor, which it finds by reflection and caches in constructorRef.
 * toJson writes every key in the same order, and the options order, mask bits and constructor
 * parameter order must stay aligned.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import java.lang.reflect.Constructor

class CriteriaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CriteriaRequest>() {

    @Suppress("UNCHECKED_CAST")
    @Volatile
    private var constructorRef: Constructor<CriteriaRequest>? = null

    /**
     * The index of each name is what selectName returns and also the mask bit and constructor
     * position it stands for, so "cardString" is index 0 and bit 0, and "ModifiedUntil" is index
     * 20 and bit 20; inserting or reordering a name shifts all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardString",
        "IgnoreExclusionCalendar",
        "Id",
        "Includes",
        "IsBlocked",
        "ListForReader",
        "number",
        "userName",
        "subscriptionId",
        "personCardId",
        "CreatedFrom",
        "CreatedUntil",
        "Include",
        "IncludeImage",
        "EmployeeId",
        "ReaderId",
        "SubscriptionLogType",
        "Paging",
        "From",
        "Until",
        "ModifiedUntil"
    )


    /**
     * Shared by every String property; Moshi uses the last argument to give clearer error
     * messages, and it does not limit which keys use this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "card")


    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "holiday")


    private val includesAdapter: JsonAdapter<Includes> =
        moshi.adapter(Includes::class.java, emptySet(), "includeDetail")


    /**
     * Boxed Boolean adapter for IsBlocked and IncludeImage, whose constructor slots take
     * Boolean::class.javaObjectType.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBlocked")


    /**
     * Serves the "Include" key, while "Includes" goes to includesAdapter, so the two
     * near-identical keys map to different types.
     */
    private val todaysVisitorsRequestIncludesAdapter: JsonAdapter<TodaysVisitorsRequestIncludes> =
        moshi.adapter(
            TodaysVisitorsRequestIncludes::class.java,
            emptySet(),
            "Includes"
        )


    private val pagingModelAdapter: JsonAdapter<PagingModel> =
        moshi.adapter(PagingModel::class.java, emptySet(), "paging")

    /**
     * Keys may arrive in any order and may repeat; a repeated key overwrites the earlier value and
     * clears the same bit again, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): CriteriaRequest {
        // A set bit marks a property that was absent and takes its default value.
        var mask = -1
        reader.beginObject()


        var cardString: String? = null
        // Starts as false so the value is non-null before the key is seen; if the key is absent,
        // this placeholder still goes to the defaults constructor, which substitutes the default
        // because the bit stays set.
        var ignoreExclusionCalendar: Boolean? = false
        var listForReader: Boolean? = false
        var id: String? = null
        var includes: Includes? = null
        var isBlocked: Boolean? = null
        var number: String? = null
        var userName: String? = null
        var subscriptionId: String? = null
        var personCardId: String? = null
        var createdFrom: String? = null
        var createdUntil: String? = null
        var include: TodaysVisitorsRequestIncludes? = null
        var includeImage: Boolean? = null
        var employeeId: String? = null
        var readerId: String? = null
        var subscriptionLogType: String? = null
        var paging: PagingModel? = null
        var from: String? = null
        var until: String? = null
        var modifiedUntil: String? = null


        // selectName consumes a matched name and returns its options index, or returns -1 and
        // leaves an unknown name unread.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardString = stringAdapter.fromJson(reader)
                    // Clearing a bit records that the key was present even when its value is null,
                    // so an explicit null is passed through rather than replaced by the default;
                    // for example, reading "cardString" takes mask from 0xFFFFFFFF to 0xFFFFFFFE.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    ignoreExclusionCalendar = booleanAdapter.fromJson(reader)
                    // A null here stops parsing with Moshi's unexpected-null error naming property
                    // holiday and key IgnoreExclusionCalendar, because the constructor slot is a
                    // primitive boolean; ListForReader below follows the same rule.
                    ignoreExclusionCalendar
                        ?: throw (Util.unexpectedNull(
                            "holiday",
                            "IgnoreExclusionCalendar",
                            reader
                        )
                                as Throwable)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    includes = includesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    isBlocked = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    listForReader = booleanAdapter.fromJson(reader)
                    listForReader
                        ?: throw (Util.unexpectedNull(
                            "listForReader",
                            "ListForReader",
                            reader
                        ) as Throwable)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    number = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    userName = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    personCardId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    createdFrom = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    createdUntil = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    include = todaysVisitorsRequestIncludesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    includeImage = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    employeeId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    readerId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    subscriptionLogType = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    paging = pagingModelAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    from = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    until = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    modifiedUntil = stringAdapter.fromJson(reader)
                    // Bit 20 is the highest bit used; bits 21 to 31 are never cleared, which is
                    // why the all-present value keeps the top eleven bits set.
                    mask = mask and 0xFFEFFFFF.toInt()
                }


                -1 -> {
                    // Unknown keys are discarded together with their whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All properties were present: call the primary constructor directly.
        return if (mask == 0xFFE00000.toInt()) {

            // Reached only when all 21 low bits were cleared, because -1 with bits 0 to 20 cleared
            // is 0xFFE00000; the !! calls hold here because both primitive flags were assigned
            // non-null values when their keys were read.
            CriteriaRequest(
                cardString,
                ignoreExclusionCalendar!!,
                id,
                includes,
                isBlocked,
                listForReader!!,
                number,
                userName,
                subscriptionId,
                personCardId,
                createdFrom,
                createdUntil,
                include,
                includeImage,
                employeeId,
                readerId,
                subscriptionLogType,
                paging,
                from,
                until,
                modifiedUntil
            )
        } else {

            // Use the synthetic defaults constructor so absent properties get their default values.
            val localConstructorRef = constructorRef
                ?: CriteriaRequest::class.java.getDeclaredConstructor(

                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Includes::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    TodaysVisitorsRequestIncludes::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PagingModel::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }

            // Any missing key lands here; for example, JSON with only "Id" and "Paging" clears
            // bits 2 and 17, leaving 0xFFFDFFFB, so every other parameter gets its default. The
            // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, and the type list above
            // must follow the primary constructor's order plus Int and the marker, or
            // getDeclaredConstructor throws NoSuchMethodException.
            localConstructorRef.newInstance(

                cardString,
                ignoreExclusionCalendar,
                id,
                includes,
                isBlocked,
                listForReader,
                number,
                userName,
                subscriptionId,
                personCardId,
                createdFrom,
                createdUntil,
                include,
                includeImage,
                employeeId,
                readerId,
                subscriptionLogType,
                paging,
                from,
                until,
                modifiedUntil,


                mask,

                null
            )
        }
    }

    /**
     * Writes all 21 keys in options order through the same delegates used for reading, and Kotlin
     * property names differ from the keys, for example card goes under "cardString" and holiday
     * under "IgnoreExclusionCalendar". Whether a null property appears as a JSON null depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CriteriaRequest?) {
        // A null CriteriaRequest is rejected rather than written as JSON null; callers that need
        // null output wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cardString")
        stringAdapter.toJson(writer, value.card)

        writer.name("IgnoreExclusionCalendar")
        booleanAdapter.toJson(writer, value.holiday)

        writer.name("Id")
        stringAdapter.toJson(writer, value.id)

        writer.name("Includes")
        includesAdapter.toJson(writer, value.includeDetail)

        writer.name("IsBlocked")
        nullableBooleanAdapter.toJson(writer, value.isBlocked)

        writer.name("ListForReader")
        booleanAdapter.toJson(writer, value.listForReader)

        writer.name("number")
        stringAdapter.toJson(writer, value.number)

        writer.name("userName")
        stringAdapter.toJson(writer, value.username)

        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subId)

        writer.name("personCardId")
        stringAdapter.toJson(writer, value.personCardId)

        writer.name("CreatedFrom")
        stringAdapter.toJson(writer, value.CreatedFrom)

        writer.name("CreatedUntil")
        stringAdapter.toJson(writer, value.CreatedUntil)

        writer.name("Include")
        // The Includes property is written under "Include" with the TodaysVisitorsRequestIncludes
        // adapter, while includeDetail goes under "Includes".
        todaysVisitorsRequestIncludesAdapter.toJson(writer, value.Includes)

        writer.name("IncludeImage")
        nullableBooleanAdapter.toJson(writer, value.IncludeImage)

        writer.name("EmployeeId")
        stringAdapter.toJson(writer, value.EmployeeId)

        writer.name("ReaderId")
        stringAdapter.toJson(writer, value.ReaderId)

        writer.name("SubscriptionLogType")
        stringAdapter.toJson(writer, value.SubscriptionLogType)

        writer.name("Paging")
        pagingModelAdapter.toJson(writer, value.paging)

        writer.name("From")
        stringAdapter.toJson(writer, value.from)

        writer.name("Until")
        stringAdapter.toJson(writer, value.until)

        writer.name("ModifiedUntil")
        stringAdapter.toJson(writer, value.ModifiedSince)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CriteriaRequest)"
}
