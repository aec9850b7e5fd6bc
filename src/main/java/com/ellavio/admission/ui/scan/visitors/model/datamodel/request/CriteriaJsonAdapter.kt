/*
 * Converts Criteria to and from a JSON object with Moshi. The position of each JSON key in options
 * decides which Kotlin property it fills. fromJson accepts keys in any order and records which
 * properties it saw by clearing bits in an Int mask. If all 21 appeared, it calls the Criteria
 * constructor directly. Otherwise it reflectively calls the default-arguments constructor, so
 * absent properties take Criteria's own defaults. toJson writes the keys in a fixed order and
 * hands each value to one of the per-type adapters built once from the Moshi instance.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import unnamed.Errors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import unnamed.JsonWrites
import com.squareup.moshi.Moshi
import unnamed.Strings
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<Criteria>() {
    /**
     * A key's index in this list is the value selectName returns, the fromJson branch it takes and
     * the mask bit it clears. Matching is exact, so "Includes" (includeDetail) and "Include" (the
     * property named Includes) are separate entries. Adding or reordering keys means renumbering
     * both the when branches and the mask bits.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("cardString", "IgnoreExclusionCalendar", "Id", "Includes", "IsBlocked", "ListForReader", "number", "userName", "subscriptionId", "personCardId", "CreatedFrom", "CreatedUntil", "Include", "IncludeImage", "EmployeeId", "ReaderId", "SubscriptionLogType", "Paging", "From", "Until", "AccessZoneId")

    /**
     * One adapter serves all 14 String properties; the "card" argument does not limit which
     * property it is used for.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "card")

    /**
     * Adapter for the primitive boolean type, shared by IgnoreExclusionCalendar and ListForReader;
     * fromJson still null-checks each result before accepting it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        java.lang.Boolean.TYPE,
        emptySet(), "holiday")

    private val includesAdapter: JsonAdapter<Includes?> = moshi.adapter<Includes?>(Includes::class.java,
        emptySet(), "includeDetail")

    /**
     * Adapter for the primitive int type, used only for IsBlocked.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Integer.TYPE,
        emptySet(), "isBlocked")

    private val todaysVisitorsRequestIncludesAdapter: JsonAdapter<TodaysVisitorsRequestIncludes?> =
        moshi.adapter<TodaysVisitorsRequestIncludes?>(TodaysVisitorsRequestIncludes::class.java, emptySet(), "Includes")

    /**
     * Boxed Boolean, unlike booleanAdapter, so IncludeImage can be read as null without the check
     * the two primitive booleans get.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "IncludeImage")

    private val pagingModelAdapter: JsonAdapter<PagingModel?> =
        moshi.adapter<PagingModel?>(PagingModel::class.java, emptySet(), "paging")

    /**
     * Holds the default-arguments constructor after its first reflective lookup. It is volatile so
     * other threads see the stored value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<Criteria>? = null

    /**
     * The first argument, 30, is the character count of the label text.
     */
    override fun toString(): String = Strings.build(30, "GeneratedJsonAdapter(Criteria)")

    override fun fromJson(reader: JsonReader): Criteria {
        reader.beginObject()
        // Starts with all 32 bits set, and each property read clears bit n for options index n.
        // Bits still set after the loop mark the properties that were absent from the JSON.
        var constructorMask = -1

        var card: String? = null
        // The false and 0 starting values for holiday, isBlocked and listForReader are
        // placeholders for the reflective path, whose primitive parameters cannot take null. Their
        // mask bits stay set, so Criteria supplies its real defaults instead.
        var holiday: Boolean? = false
        var id: String? = null
        var includeDetail: Includes? = null
        var isBlocked: Int? = 0
        var listForReader: Boolean? = false
        var number: String? = null
        var username: String? = null
        var subId: String? = null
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
        var zoneId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    card = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // overrides Criteria's default for card.
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> {
                    holiday = booleanAdapter.fromJson(reader)
                    // holiday is a non-null Boolean in Criteria, so a null result is rejected with
                    // an error naming both the property and the JSON key.
                    if (holiday == null) {
                        throw Util.unexpectedNull("holiday", "IgnoreExclusionCalendar", reader)
                    }
                    constructorMask = constructorMask and 2.inv()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }
                3 -> {
                    includeDetail = includesAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }
                4 -> {
                    isBlocked = intAdapter.fromJson(reader)
                    // Same rule as holiday: isBlocked maps to a primitive int, so null is an error
                    // rather than a default.
                    if (isBlocked == null) {
                        throw Util.unexpectedNull("isBlocked", "IsBlocked", reader)
                    }
                    constructorMask = constructorMask and 16.inv()
                }
                5 -> {
                    listForReader = booleanAdapter.fromJson(reader)
                    if (listForReader == null) {
                        throw Util.unexpectedNull("listForReader", "ListForReader", reader)
                    }
                    constructorMask = constructorMask and 32.inv()
                }
                6 -> {
                    number = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 64.inv()
                }
                7 -> {
                    username = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 128.inv()
                }
                8 -> {
                    subId = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 256.inv()
                }
                9 -> {
                    personCardId = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 512.inv()
                }
                10 -> {
                    createdFrom = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 1024.inv()
                }
                11 -> {
                    createdUntil = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2048.inv()
                }
                12 -> {
                    include = todaysVisitorsRequestIncludesAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4096.inv()
                }
                13 -> {
                    // No null check here because IncludeImage is a nullable Boolean; a null is
                    // stored and still clears bit 13.
                    includeImage = nullableBooleanAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8192.inv()
                }
                14 -> {
                    employeeId = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 16384.inv()
                }
                15 -> {
                    readerId = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 32768.inv()
                }
                16 -> {
                    subscriptionLogType = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 65536.inv()
                }
                17 -> {
                    paging = pagingModelAdapter.fromJson(reader)
                    constructorMask = constructorMask and 131072.inv()
                }
                18 -> {
                    from = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 262144.inv()
                }
                19 -> {
                    until = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 524288.inv()
                }
                20 -> {
                    zoneId = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 1048576.inv()
                }
                else -> Unit
            }
        }

        reader.endObject()
        // -2097152 has every bit above bit 20 set and bits 0 to 20 clear, so the mask reaches it
        // only when all 21 keys were read. For example, JSON with just cardString leaves the mask
        // at -2 and takes the reflective branch.
        if (constructorMask == -2097152) {
            // The !! on holiday, isBlocked and listForReader holds because on this path each one
            // was read and null-checked.
            return Criteria(
                card = card,
                holiday = holiday!!,
                id = id,
                includeDetail = includeDetail,
                isBlocked = isBlocked!!,
                listForReader = listForReader!!,
                number = number,
                username = username,
                subId = subId,
                personCardId = personCardId,
                createdFrom = createdFrom,
                createdUntil = createdUntil,
                Includes = include,
                includeImage = includeImage,
                employeeId = employeeId,
                readerId = readerId,
                subscriptionLogType = subscriptionLogType,
                paging = paging,
                from = from,
                until = until,
                zoneId = zoneId
            )
        } else {
            // The parameter types must mirror Criteria's primary constructor in order, followed by
            // the Int mask and the marker type that select Kotlin's default-arguments constructor.
            // Any change to Criteria's properties must be made here too, as well as in options and
            // the mask bits.
            val localConstructor: Constructor<Criteria> = constructorCache ?: Criteria::class.java.getDeclaredConstructor(
                String::class.java, java.lang.Boolean.TYPE, String::class.java,
                Includes::class.java, Integer.TYPE, java.lang.Boolean.TYPE,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, TodaysVisitorsRequestIncludes::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                PagingModel::class.java, String::class.java, String::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // Absent properties are passed as their placeholder values but ignored because their
            // mask bits are set; the final null fills the marker parameter.
            return localConstructor.newInstance(
                card, holiday, id, includeDetail, isBlocked, listForReader, number,
                username, subId, personCardId, createdFrom, createdUntil, include,
                includeImage, employeeId, readerId, subscriptionLogType, paging,
                from, until, zoneId, constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Criteria?) {
        if (value == null) {
            // A null Criteria goes to Errors.raise instead of being written, and the return stops
            // anything from being emitted for it.
            Errors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // Keys are written in the same order as options and use the JSON names, not the property
        // names.
        writer.name("cardString")
        stringAdapter.toJson(writer, value.card)
        writer.name("IgnoreExclusionCalendar")
        // Writes the boolean value, then the name of the next property
        JsonWrites.writeBooleanThenName(value.holiday, booleanAdapter, writer, "Id")
        // There is no writer.name("Id") before this value because the helper call above already
        // emitted it. Removing or reordering that helper would misplace the key.
        stringAdapter.toJson(writer, value.id)
        writer.name("Includes")
        includesAdapter.toJson(writer, value.includeDetail)
        writer.name("IsBlocked")
        intAdapter.toJson(writer, value.isBlocked)
        writer.name("ListForReader")
        JsonWrites.writeBooleanThenName(value.listForReader, booleanAdapter, writer, "number")
        // The "number" key was emitted by the helper call on the previous line.
        stringAdapter.toJson(writer, value.number)
        writer.name("userName")
        stringAdapter.toJson(writer, value.username)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subId)
        writer.name("personCardId")
        stringAdapter.toJson(writer, value.personCardId)
        writer.name("CreatedFrom")
        stringAdapter.toJson(writer, value.createdFrom)
        writer.name("CreatedUntil")
        stringAdapter.toJson(writer, value.createdUntil)
        // Key "Include" carries the property named Includes, while "Includes" earlier carries
        // includeDetail.
        writer.name("Include")
        todaysVisitorsRequestIncludesAdapter.toJson(writer, value.Includes)
        writer.name("IncludeImage")
        nullableBooleanAdapter.toJson(writer, value.includeImage)
        writer.name("EmployeeId")
        stringAdapter.toJson(writer, value.employeeId)
        writer.name("ReaderId")
        stringAdapter.toJson(writer, value.readerId)
        writer.name("SubscriptionLogType")
        stringAdapter.toJson(writer, value.subscriptionLogType)
        writer.name("Paging")
        pagingModelAdapter.toJson(writer, value.paging)
        writer.name("From")
        stringAdapter.toJson(writer, value.from)
        writer.name("Until")
        stringAdapter.toJson(writer, value.until)
        writer.name("AccessZoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.endObject()
    }
}
