package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import java.lang.reflect.Constructor
import unnamed.co1
import unnamed.do1
import unnamed.hn1
import unnamed.k72
import unnamed.tu3
import unnamed.xn1

/**
 * Maps CriteriaRequest to and from JSON. The order of options, the when branches, the mask bits
 * and the constructor parameters must all stay in step.
 */
class CriteriaRequestJsonAdapter(
    moshi: k72
) : hn1<CriteriaRequest>() {

    /**
     * Built once on first use and then reused. If two threads race, both look the constructor up
     * and either result may be stored. Both results are equivalent.
     */
    @Suppress("UNCHECKED_CAST")
    @Volatile
    private var constructorRef: Constructor<CriteriaRequest>? = null

    /**
     * Each name's index is the when-branch number and the mask bit position, e.g. "Paging" is
     * index 17 and clears bit 17. Reordering or inserting names breaks that mapping.
     */
    private val options: xn1 = xn1.a(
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
     * One adapter serves every String property, so all string keys share the same conversion.
     */
    private val stringAdapter: hn1<String> = moshi.a(String::class.java, emptySet(), "card")


    /**
     * Read as a primitive Boolean, so a null here is rejected in the read loop rather than stored.
     */
    private val booleanAdapter: hn1<Boolean> =
        moshi.a(Boolean::class.javaPrimitiveType!!, emptySet(), "holiday")


    private val includesAdapter: hn1<Includes> =
        moshi.a(Includes::class.java, emptySet(), "includeDetail")


    /**
     * Object Boolean: IsBlocked and IncludeImage may legitimately stay null, unlike the two
     * primitive flags.
     */
    private val nullableBooleanAdapter: hn1<Boolean?> =
        moshi.a(Boolean::class.javaObjectType, emptySet(), "isBlocked")


    private val todaysVisitorsRequestIncludesAdapter: hn1<TodaysVisitorsRequestIncludes> =
        moshi.a(
            TodaysVisitorsRequestIncludes::class.java,
            emptySet(),
            "Includes"
        )


    private val pagingModelAdapter: hn1<PagingModel> =
        moshi.a(PagingModel::class.java, emptySet(), "paging")

    /**
     * Reads one JSON object. Present keys clear their bit, repeated keys keep the last value, and
     * keys not in options leave the mask unchanged.
     */
    override fun a(reader: co1): CriteriaRequest {
        // A set bit marks a property that was absent and takes its default value.
        var mask = -1
        reader.f()


        var cardString: String? = null
        // These two start as false, not null, because the defaults constructor takes primitive
        // booleans. A null placeholder could not be passed to it when the key is absent.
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


        while (reader.w()) {
            when (reader.W(options)) {
                0 -> {
                    cardString = stringAdapter.a(reader)
                    // Clearing bit 0 marks cardString as present. With 21 properties, bits 0 to 20
                    // are used.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    ignoreExclusionCalendar = booleanAdapter.a(reader)
                    // A JSON null for this flag aborts the read with the thrown error instead of
                    // leaving the property null.
                    ignoreExclusionCalendar
                        ?: throw (tu3.j(
                            "holiday",
                            "IgnoreExclusionCalendar",
                            reader
                        )
                                as Throwable)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    id = stringAdapter.a(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    includes = includesAdapter.a(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    isBlocked = nullableBooleanAdapter.a(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    listForReader = booleanAdapter.a(reader)
                    // Same null check as IgnoreExclusionCalendar, because ListForReader is also a
                    // primitive flag.
                    listForReader
                        ?: throw (tu3.j(
                            "listForReader",
                            "ListForReader",
                            reader
                        ) as Throwable)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    number = stringAdapter.a(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    userName = stringAdapter.a(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    subscriptionId = stringAdapter.a(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    personCardId = stringAdapter.a(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    createdFrom = stringAdapter.a(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    createdUntil = stringAdapter.a(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    include = todaysVisitorsRequestIncludesAdapter.a(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    includeImage = nullableBooleanAdapter.a(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    employeeId = stringAdapter.a(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    readerId = stringAdapter.a(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    subscriptionLogType = stringAdapter.a(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    paging = pagingModelAdapter.a(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    from = stringAdapter.a(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    until = stringAdapter.a(reader)
                    mask = mask and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    modifiedUntil = stringAdapter.a(reader)
                    mask = mask and 0xFFEFFFFF.toInt()
                }


                -1 -> {
                    // This branch neither stores a value nor changes the mask.
                    reader.X()
                    reader.Z()
                }
            }
        }

        reader.o()

        // All properties were present: call the primary constructor directly.
        return if (mask == 0xFFE00000.toInt()) {

            // Reached only when all 21 bits were cleared, which leaves 0xFFE00000. The two !!
            // cannot fail: both flags start as false and a null read throws before assignment.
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
                    tu3.c
                )
                    .also { constructorRef = it }

            // Arguments follow the parameter-type list above: the 21 properties, then the mask,
            // then null for the final parameter. Example: if only "Id" was absent, mask is
            // 0xFFE00004 and the constructor substitutes the default for id.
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
     * Writes every property in options order, including nulls. Absent and null values therefore
     * come out as the same explicit key on the wire. A null request itself throws.
     */
    override fun e(writer: do1, value: CriteriaRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.p("cardString")
        stringAdapter.e(writer, value.cardString)

        writer.p("IgnoreExclusionCalendar")
        booleanAdapter.run { e(writer, value.ignoreExclusionCalendar) }

        writer.p("Id")
        stringAdapter.e(writer, value.id)

        writer.p("Includes")
        includesAdapter.e(writer, value.includes)

        writer.p("IsBlocked")
        nullableBooleanAdapter.e(writer, value.isBlocked)

        writer.p("ListForReader")
        booleanAdapter.run { e(writer, value.listForReader) }

        writer.p("number")
        stringAdapter.e(writer, value.number)

        writer.p("userName")
        stringAdapter.e(writer, value.userName)

        writer.p("subscriptionId")
        stringAdapter.e(writer, value.subscriptionId)

        writer.p("personCardId")
        stringAdapter.e(writer, value.personCardId)

        writer.p("CreatedFrom")
        stringAdapter.e(writer, value.createdFrom)

        writer.p("CreatedUntil")
        stringAdapter.e(writer, value.createdUntil)

        writer.p("Include")
        todaysVisitorsRequestIncludesAdapter.e(writer, value.include)

        writer.p("IncludeImage")
        nullableBooleanAdapter.e(writer, value.includeImage)

        writer.p("EmployeeId")
        stringAdapter.e(writer, value.employeeId)

        writer.p("ReaderId")
        stringAdapter.e(writer, value.readerId)

        writer.p("SubscriptionLogType")
        stringAdapter.e(writer, value.subscriptionLogType)

        writer.p("Paging")
        pagingModelAdapter.e(writer, value.paging)

        writer.p("From")
        stringAdapter.e(writer, value.from)

        writer.p("Until")
        stringAdapter.e(writer, value.until)

        writer.p("ModifiedUntil")
        stringAdapter.e(writer, value.modifiedUntil)

        writer.m()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CriteriaRequest)"
}
