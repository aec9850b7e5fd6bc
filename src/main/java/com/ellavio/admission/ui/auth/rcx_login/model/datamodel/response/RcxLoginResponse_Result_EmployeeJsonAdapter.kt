/*
 * Converts JSON objects into RcxLoginResponse.Result.Employee values and back with Moshi, with one
 * property for each JSON key. The constructor asks the supplied Moshi for one delegate adapter per
 * distinct property type, and both directions pass every value through those delegates. fromJson
 * matches keys against a fixed name table, stores each value in a local and clears one bit in one
 * of two masks. It then builds the object in one of two ways: a direct constructor call when all
 * 36 keys were seen, or otherwise a reflective default-argument constructor that is looked up once
 * and cached in constructorRef. toJson writes all 36 properties in the same order as the name
 * table.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate is fetched from moshi while this adapter is constructed, so a type that moshi
 * cannot adapt causes a failure here rather than at the first parse.
 */
class RcxLoginResponse_Result_EmployeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RcxLoginResponse.Result.Employee>() {

    /**
     * The position of each name here is the index that selectName returns for it, and fromJson's
     * branches and mask bits depend on that order: 0 is address, 31 is
     * taskflowAllowedInfrastructures and 35 is taskflowUpdateParticipantCount. Inserting or
     * reordering a name shifts every later branch and bit, so the table, the when-branches and the
     * constructor argument lists must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
                "address",
                "allowChangeLessongroupInfo",
                "allowLessonTransfers",
                "allowToAddJournals",
                "allowToCloseJournals",
                "birthDate",
                "code",
                "comments",
                "credential",
                "department",
                "email",
                "email2",
                "employeeSkills",
                "function",
                "gender",
                "id",
                "is2FAActive",
                "is2FAConfigured",
                "isBlocked",
                "isSupervisor",
                "language",
                "name",
                "onlyReadLessons",
                "onlyShowMyLessongroups",
                "organisation",
                "phone1",
                "phone2",
                "phone3",
                "picture",
                "pictureUrl",
                "sendEmailOnOrder",
                "taskflowAllowedInfrastructures",
                "taskflowHideMyTasks",
                "taskflowHidePrices",
                "taskflowShowCustomerDetails",
                "taskflowUpdateParticipantCount")

    /**
     * Each delegate is requested with no qualifier annotations. The trailing string names only the
     * first property of that type, even where the same delegate serves several properties.
     */
    private val nullableAddressAdapter:
            JsonAdapter<RcxLoginResponse.Result.Employee.Address?> =
        moshi.adapter<RcxLoginResponse.Result.Employee.Address>(
                RcxLoginResponse.Result.Employee.Address::class.java, emptySet(),
                "address")

    /**
     * Requests the boxed Boolean type so that a JSON null decodes to null instead of failing. This
     * single instance reads and writes all fifteen Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(),
                "allowChangeLessongroupInfo")

    /**
     * Untyped delegate shared by birthDate and picture. It returns whatever Moshi's standard
     * object adapter builds from the JSON (a map, list, string, Double, boolean or null), so code
     * using these properties must check the runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any>(Any::class.java,
            emptySet(), "birthDate")

    /**
     * Shared by the ten String properties, from code through pictureUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val nullableCredentialAdapter:
            JsonAdapter<RcxLoginResponse.Result.Employee.Credential?> =
        moshi.adapter<RcxLoginResponse.Result.Employee.Credential>(
                RcxLoginResponse.Result.Employee.Credential::class.java, emptySet(),
                "credential")

    private val nullableDepartmentAdapter:
            JsonAdapter<RcxLoginResponse.Result.Employee.Department?> =
        moshi.adapter<RcxLoginResponse.Result.Employee.Department>(
                RcxLoginResponse.Result.Employee.Department::class.java, emptySet(),
                "department")

    /**
     * Builds the parameterized List type with Types so that elements go through the untyped object
     * adapter. It is shared by employeeSkills and taskflowAllowedInfrastructures, whose items
     * therefore arrive as maps, strings, Doubles and so on, not as typed objects.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java,
                Any::class.java), emptySet(), "employeeSkills")

    private val nullableFunctionAdapter:
            JsonAdapter<RcxLoginResponse.Result.Employee.Function?> =
        moshi.adapter<RcxLoginResponse.Result.Employee.Function>(
                RcxLoginResponse.Result.Employee.Function::class.java, emptySet(),
                "function")

    /**
     * Uses the boxed Int so that a JSON null gender stays null. A non-integral number such as 1.5
     * is rejected by Moshi's int reading rather than truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(
            Int::class.javaObjectType, emptySet(), "gender")

    private val nullableNameAdapter: JsonAdapter<RcxLoginResponse.Result.Employee.Name?> =
        moshi.adapter<RcxLoginResponse.Result.Employee.Name>(RcxLoginResponse.Result.Employee.Name::class.java,
                emptySet(), "name")

    private val nullableOrganisationAdapter:
            JsonAdapter<RcxLoginResponse.Result.Employee.Organisation?> =
        moshi.adapter<RcxLoginResponse.Result.Employee.Organisation>(
                RcxLoginResponse.Result.Employee.Organisation::class.java, emptySet(),
                "organisation")

    @Volatile
    private var constructorRef: Constructor<RcxLoginResponse.Result.Employee>? =
        null

    /**
     * Preallocates 54 chars, exactly the length of the result: 21 for the prefix with its opening
     * parenthesis, 32 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("RcxLoginResponse.Result.Employee").append(')')
    }

    /**
     * Reads one JSON object, and the reader must be positioned at its start, otherwise beginObject
     * throws. Every local starts as null, so an absent key and an explicit JSON null look the same
     * in the locals; only the masks tell them apart.
     */
    override fun fromJson(reader: JsonReader): RcxLoginResponse.Result.Employee {
        var address: RcxLoginResponse.Result.Employee.Address? = null
        var allowChangeLessongroupInfo: Boolean? = null
        var allowLessonTransfers: Boolean? = null
        var allowToAddJournals: Boolean? = null
        var allowToCloseJournals: Boolean? = null
        var birthDate: Any? = null
        var code: String? = null
        var comments: String? = null
        var credential: RcxLoginResponse.Result.Employee.Credential? = null
        var department: RcxLoginResponse.Result.Employee.Department? = null
        var email: String? = null
        var email2: String? = null
        var employeeSkills: List<Any?>? = null
        var function: RcxLoginResponse.Result.Employee.Function? = null
        var gender: Int? = null
        var id: String? = null
        var is2FAActive: Boolean? = null
        var is2FAConfigured: Boolean? = null
        var isBlocked: Boolean? = null
        var isSupervisor: Boolean? = null
        var language: String? = null
        var name: RcxLoginResponse.Result.Employee.Name? = null
        var onlyReadLessons: Boolean? = null
        var onlyShowMyLessongroups: Boolean? = null
        var organisation: RcxLoginResponse.Result.Employee.Organisation? = null
        var phone1: String? = null
        var phone2: String? = null
        var phone3: String? = null
        var picture: Any? = null
        var pictureUrl: String? = null
        var sendEmailOnOrder: Boolean? = null
        var taskflowAllowedInfrastructures: List<Any?>? = null
        var taskflowHideMyTasks: Boolean? = null
        var taskflowHidePrices: Boolean? = null
        var taskflowShowCustomerDetails: Boolean? = null
        var taskflowUpdateParticipantCount: Boolean? = null
        // Both masks start with every bit set, one bit per property: bit n of mask0 for option
        // index n (0 to 31), and bit n−32 of mask1 for indices 32 to 35. A set bit means the key
        // was not seen. This matches Kotlin's default-argument constructor convention, where a set
        // bit selects the parameter's declared default.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside the table. A repeated key is read again: its
            // later value replaces the earlier one and its bit stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    // Clears bit 0, and each later branch clears the next bit. For example, index
                    // 6 (code) ANDs with 0xffffffbf, which is all ones except bit 6. A key that is
                    // present with the value null still clears its bit, so null is passed rather
                    // than the property's default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    allowChangeLessongroupInfo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    allowLessonTransfers = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    allowToAddJournals = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    allowToCloseJournals = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    birthDate = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    credential = nullableCredentialAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    department = nullableDepartmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    email2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    employeeSkills = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    function = nullableFunctionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    is2FAActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    is2FAConfigured = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    isBlocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    isSupervisor = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    name = nullableNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    onlyReadLessons = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    onlyShowMyLessongroups = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    organisation = nullableOrganisationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    phone1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    phone2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    phone3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    picture = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    pictureUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    sendEmailOnOrder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    taskflowAllowedInfrastructures =
                            nullableListOfNullableAnyAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so this literal already fits in an Int without
                    // toInt(). Once all 32 keys of the first group have been read, mask0 is 0.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    taskflowHideMyTasks = nullableBooleanAdapter.fromJson(reader)
                    // Indices 32 to 35 spill into mask1 because one Int holds only 32 bits. These
                    // four branches clear its bits 0 to 3.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    taskflowHidePrices = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                34 -> {
                    taskflowShowCustomerDetails = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                35 -> {
                    taskflowUpdateParticipantCount = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so it is consumed here first.
                    // Its value, which may be a whole nested object or array, is then skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Throws if the object is not properly closed. Unknown and repeated keys have already been
        // handled inside the loop.
        reader.endObject()
        // mask0 == 0 means all 32 keys of the first group appeared. mask1 == 0xfffffff0 means only
        // its low four bits were cleared, because bits 4 to 31 belong to no property and stay set.
        // For example, a response with every key except phone3 leaves bit 27 set, so mask0 becomes
        // 0x08000000 and the reflective path runs.
        if (mask0 == 0 && mask1 == 0xfffffff0.toInt()) {
            // Every key was present, so the plain constructor is called with the decoded values
            // and no reflection is needed.
            return RcxLoginResponse.Result.Employee(
                    address = address,
                    allowChangeLessongroupInfo = allowChangeLessongroupInfo,
                    allowLessonTransfers = allowLessonTransfers,
                    allowToAddJournals = allowToAddJournals,
                    allowToCloseJournals = allowToCloseJournals,
                    birthDate = birthDate,
                    code = code,
                    comments = comments,
                    credential = credential,
                    department = department,
                    email = email,
                    email2 = email2,
                    employeeSkills = employeeSkills,
                    function = function,
                    gender = gender,
                    id = id,
                    is2FAActive = is2FAActive,
                    is2FAConfigured = is2FAConfigured,
                    isBlocked = isBlocked,
                    isSupervisor = isSupervisor,
                    language = language,
                    name = name,
                    onlyReadLessons = onlyReadLessons,
                    onlyShowMyLessongroups = onlyShowMyLessongroups,
                    organisation = organisation,
                    phone1 = phone1,
                    phone2 = phone2,
                    phone3 = phone3,
                    picture = picture,
                    pictureUrl = pictureUrl,
                    sendEmailOnOrder = sendEmailOnOrder,
                    taskflowAllowedInfrastructures = taskflowAllowedInfrastructures,
                    taskflowHideMyTasks = taskflowHideMyTasks,
                    taskflowHidePrices = taskflowHidePrices,
                    taskflowShowCustomerDetails = taskflowShowCustomerDetails,
                    taskflowUpdateParticipantCount = taskflowUpdateParticipantCount
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later call use
            // the same reference.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<RcxLoginResponse.Result.Employee>? =
            constructorRef
            if (localConstructor == null) {
                // The parameter types must match the Employee constructor exactly and follow the
                // option table's order, then two primitive Int masks and the default-constructor
                // marker. A mismatch in type or order makes getDeclaredConstructor throw
                // NoSuchMethodException on the first parse that lacks a key.
                localConstructor = RcxLoginResponse.Result.Employee::class.java.getDeclaredConstructor(
                    RcxLoginResponse.Result.Employee.Address::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    RcxLoginResponse.Result.Employee.Credential::class.java,
                    RcxLoginResponse.Result.Employee.Department::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    RcxLoginResponse.Result.Employee.Function::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    RcxLoginResponse.Result.Employee.Name::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    RcxLoginResponse.Result.Employee.Organisation::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The result is stored only after a successful lookup, so a failed lookup is
                    // tried again on the next incomplete parse.
                    constructorRef = it
                }
            }
            // Passes every local plus mask0 and mask1. Parameters whose bit is still set take
            // their declared defaults, and the null held in their locals is ignored. The trailing
            // null fills the marker slot. An exception thrown inside the constructor reaches the
            // caller wrapped by reflection.
            return localConstructor!!.newInstance(
                address,
                allowChangeLessongroupInfo,
                allowLessonTransfers,
                allowToAddJournals,
                allowToCloseJournals,
                birthDate,
                code,
                comments,
                credential,
                department,
                email,
                email2,
                employeeSkills,
                function,
                gender,
                id,
                is2FAActive,
                is2FAConfigured,
                isBlocked,
                isSupervisor,
                language,
                name,
                onlyReadLessons,
                onlyShowMyLessongroups,
                organisation,
                phone1,
                phone2,
                phone3,
                picture,
                pictureUrl,
                sendEmailOnOrder,
                taskflowAllowedInfrastructures,
                taskflowHideMyTasks,
                taskflowHidePrices,
                taskflowShowCustomerDetails,
                taskflowUpdateParticipantCount,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one object, with keys in the option table's order. A null Employee is rejected with
     * NullPointerException, so callers that need to write null must use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RcxLoginResponse.Result.Employee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written unconditionally, including nulls. Whether a null property
        // appears as a key with null or is dropped depends on the writer's serializeNulls setting.
        // The key strings below are literals and must stay equal to the names in the option table
        // for a written object to read back.
        writer.beginObject()
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("allowChangeLessongroupInfo")
        nullableBooleanAdapter.toJson(writer, value_.allowChangeLessongroupInfo)
        writer.name("allowLessonTransfers")
        nullableBooleanAdapter.toJson(writer, value_.allowLessonTransfers)
        writer.name("allowToAddJournals")
        nullableBooleanAdapter.toJson(writer, value_.allowToAddJournals)
        writer.name("allowToCloseJournals")
        nullableBooleanAdapter.toJson(writer, value_.allowToCloseJournals)
        writer.name("birthDate")
        nullableAnyAdapter.toJson(writer, value_.birthDate)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("credential")
        nullableCredentialAdapter.toJson(writer, value_.credential)
        writer.name("department")
        nullableDepartmentAdapter.toJson(writer, value_.department)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("email2")
        nullableStringAdapter.toJson(writer, value_.email2)
        writer.name("employeeSkills")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.employeeSkills)
        writer.name("function")
        nullableFunctionAdapter.toJson(writer, value_.function)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("is2FAActive")
        nullableBooleanAdapter.toJson(writer, value_.is2FAActive)
        writer.name("is2FAConfigured")
        nullableBooleanAdapter.toJson(writer, value_.is2FAConfigured)
        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("isSupervisor")
        nullableBooleanAdapter.toJson(writer, value_.isSupervisor)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("name")
        nullableNameAdapter.toJson(writer, value_.name)
        writer.name("onlyReadLessons")
        nullableBooleanAdapter.toJson(writer, value_.onlyReadLessons)
        writer.name("onlyShowMyLessongroups")
        nullableBooleanAdapter.toJson(writer, value_.onlyShowMyLessongroups)
        writer.name("organisation")
        nullableOrganisationAdapter.toJson(writer, value_.organisation)
        writer.name("phone1")
        nullableStringAdapter.toJson(writer, value_.phone1)
        writer.name("phone2")
        nullableStringAdapter.toJson(writer, value_.phone2)
        writer.name("phone3")
        nullableStringAdapter.toJson(writer, value_.phone3)
        writer.name("picture")
        nullableAnyAdapter.toJson(writer, value_.picture)
        writer.name("pictureUrl")
        nullableStringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("sendEmailOnOrder")
        nullableBooleanAdapter.toJson(writer, value_.sendEmailOnOrder)
        writer.name("taskflowAllowedInfrastructures")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.taskflowAllowedInfrastructures)
        writer.name("taskflowHideMyTasks")
        nullableBooleanAdapter.toJson(writer, value_.taskflowHideMyTasks)
        writer.name("taskflowHidePrices")
        nullableBooleanAdapter.toJson(writer, value_.taskflowHidePrices)
        writer.name("taskflowShowCustomerDetails")
        nullableBooleanAdapter.toJson(writer, value_.taskflowShowCustomerDetails)
        writer.name("taskflowUpdateParticipantCount")
        nullableBooleanAdapter.toJson(writer, value_.taskflowUpdateParticipantCount)
        // Closes the object opened above. If a delegate throws partway through, the writer is left
        // inside an unfinished object.
        writer.endObject()
    }
}
