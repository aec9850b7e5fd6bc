/*
 * Converts CriteriaRequest objects to and from JSON objects with Moshi, using 21 JSON names with
 * one property each. fromJson matches each name to an index in a fixed options table, reads the
 * value with a delegate adapter, and clears that index's bit in a mask. When every name was
 * present it calls the regular constructor; otherwise it calls the default-argument constructor
 * through reflection and caches that constructor for later calls. toJson writes the same names in
 * the same order as the options table.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import java.lang.reflect.Constructor

class CriteriaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CriteriaRequest>() {
    /**
     * The position of each name is the index that selectName returns, so the cases in fromJson and
     * the mask bits depend on this order; for example "Paging" is index 17 and clears bit 17.
     * "Includes" and "Include" are separate names with different target types.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardString",
            "IgnoreExclusionCalendar", "Id", "Includes", "IsBlocked", "ListForReader", "number",
            "userName", "subscriptionId", "personCardId", "CreatedFrom", "CreatedUntil", "Include",
            "IncludeImage", "EmployeeId", "ReaderId", "SubscriptionLogType", "Paging", "From",
            "Until", "ModifiedUntil")

    /**
     * Moshi's adapter(type, annotations, name) lookup uses the last argument only as a label in
     * lookup error messages; the name does not affect parsing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "card")

    /**
     * Uses the primitive boolean type, so this adapter serves the two non-null flags, holiday and
     * listForReader. IsBlocked and IncludeImage use the boxed adapter below, which allows JSON
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "holiday")

    private val includesAdapter: JsonAdapter<Includes?> = moshi.adapter(Includes::class.java,
            emptySet(), "includeDetail")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBlocked")

    private val todaysVisitorsRequestIncludesAdapter:
            JsonAdapter<TodaysVisitorsRequestIncludes?> =
            moshi.adapter(TodaysVisitorsRequestIncludes::class.java, emptySet(), "Includes")

    private val pagingModelAdapter: JsonAdapter<PagingModel?> =
            moshi.adapter(PagingModel::class.java, emptySet(), "paging")

    @Volatile
    private var constructorRef: Constructor<CriteriaRequest>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(CriteriaRequest)") }

    /**
     * Each name may appear in any order, or not at all. If a name repeats, the last value wins and
     * its bit stays cleared. Both non-null flags start as false, so they can only be null if a
     * read returns null, and that case throws.
     */
    override fun fromJson(reader: JsonReader): CriteriaRequest {
        var card: String? = null
        var holiday: Boolean? = false
        var id: String? = null
        var includeDetail: Includes? = null
        var isBlocked: Boolean? = null
        var listForReader: Boolean? = false
        var number: String? = null
        var username: String? = null
        var subId: String? = null
        var personCardId: String? = null
        var createdFrom: String? = null
        var createdUntil: String? = null
        var includes: TodaysVisitorsRequestIncludes? = null
        var includeImage: Boolean? = null
        var employeeId: String? = null
        var readerId: String? = null
        var subscriptionLogType: String? = null
        var paging: PagingModel? = null
        var from: String? = null
        var until: String? = null
        var modifiedSince: String? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to constructor defaults
        var mask0 = -1
        // The read order is fixed as beginObject, the name/value loop, then endObject. Leaving out
        // endObject would leave the reader inside the object for whoever reads next.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    card = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A null result for this non-null flag is rejected with Util.unexpectedNull, which
                // names both the Kotlin property and the JSON name in the error.
                1 -> {
                    holiday = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("holiday", "IgnoreExclusionCalendar", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    includeDetail = includesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isBlocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    listForReader = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("listForReader", "ListForReader", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    subId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    personCardId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    createdFrom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    createdUntil = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    includes = todaysVisitorsRequestIncludesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    includeImage = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    employeeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    readerId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    subscriptionLogType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    paging = pagingModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    from = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    until = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    modifiedSince = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 20 are cleared only when all 21 names were read. That leaves 0xffe00000, where
        // only the upper 11 bits are still set, so the regular constructor can take every value.
        // If only "cardString" was present, the mask is 0xfffffffe and the else branch runs.
        if (mask0 == 0xffe00000.toInt()) {
            return CriteriaRequest(card, holiday!!, id, includeDetail, isBlocked, listForReader!!,
                    number, username, subId, personCardId, createdFrom, createdUntil, includes,
                    includeImage, employeeId, readerId, subscriptionLogType, paging, from, until,
                    modifiedSince)
        } else {
            // This looks up Kotlin's default-argument constructor. It takes the 21 parameters in
            // declaration order, an Int mask in which set bits select the declared default, and a
            // marker slot. The parameter types must match the declaration exactly: Boolean.TYPE
            // for the primitive flags, and java.lang.Boolean for the nullable ones.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CriteriaRequest> =
            this.constructorRef ?:CriteriaRequest::class.java.getDeclaredConstructor(
        java.lang.String::class.java,
                java.lang.Boolean.TYPE,
                java.lang.String::class.java,
                Includes::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean.TYPE,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                TodaysVisitorsRequestIncludes::class.java,
                java.lang.Boolean::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                PagingModel::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Passes mask0 so that each parameter whose bit is still set gets its declared default
            // instead of the null placeholder. The trailing null fills the marker slot. The two !!
            // operands are never null here, because both flags start as false and can only be
            // assigned non-null values.
            return localConstructor.newInstance(card, holiday!!, id, includeDetail, isBlocked,
                    listForReader!!, number, username, subId, personCardId, createdFrom,
                    createdUntil, includes, includeImage, employeeId, readerId, subscriptionLogType,
                    paging, from, until, modifiedSince, mask0, null)
        }
    }

    /**
     * A null value is refused, because this adapter only handles non-null objects; nullable
     * callers use nullSafe(). Every property is written on every call. Whether a null property's
     * name/value pair appears in the output depends on the JsonWriter's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CriteriaRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        // Writes the Includes property under "Include", which matches the name that fromJson reads
        // into that same property.
        writer.name("Include")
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
        // Writes ModifiedSince under "ModifiedUntil", so the output can be read back by fromJson
        // case 20.
        writer.name("ModifiedUntil")
        stringAdapter.toJson(writer, value.ModifiedSince)
        writer.endObject()
    }
}
